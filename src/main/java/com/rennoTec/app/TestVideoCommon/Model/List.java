/*
 * One item of a videos reply: its id, title and icon image address.
 */
package com.rennoTec.app.TestVideoCommon.Model;

public class List {
    private String id, title, image_icon;

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getImage_icon() { return image_icon; }
}
