/*
 * One subject from the master feed: its id and image address.
 */
package com.rennoTec.app.Home.Model;

public class Subject_list {
    private String id, image;

    public String getId() { return id; }

    public String getImage() { return image; }
}
