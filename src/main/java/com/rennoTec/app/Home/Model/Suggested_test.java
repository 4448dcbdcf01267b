/*
 * One suggested test from the master feed, with every value kept as a String. Prices and the
 * purchase flag are compared as text, for example a course_sp of "0" marking the test free.
 */
package com.rennoTec.app.Home.Model;

public class Suggested_test {
    private String id, title, course_attribute, description, cover_image, desc_header_image, course_sp, mrp, is_purchased;

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getCourse_attribute() { return course_attribute; }

    public String getDescription() { return description; }

    public String getCover_image() { return cover_image; }

    public String getDesc_header_image() { return desc_header_image; }

    public String getCourse_sp() { return course_sp; }

    public String getMrp() { return mrp; }

    public String getIs_purchased() { return is_purchased; }
}
