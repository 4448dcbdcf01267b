/*
 * One test from the tests reply: its id, description and image address.
 */
package com.rennoTec.app.TestVideoCommon.Model;

public class TestPojo {
    private String id, description, image;

    public String getId() { return id; }

    public String getDescription() { return description; }

    public String getImage() { return image; }
}
