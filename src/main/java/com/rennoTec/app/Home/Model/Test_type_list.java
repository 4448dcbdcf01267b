/*
 * One test type from the master feed: its id and display name.
 */
package com.rennoTec.app.Home.Model;

public class Test_type_list {
    private String id, name;

    public String getId() { return id; }

    public String getName() { return name; }
}
