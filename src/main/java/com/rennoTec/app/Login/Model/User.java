/*
 * Gson target for the login reply's data object; only its id is read.
 */
package com.rennoTec.app.Login.Model;

public class User {
    private String id;

    public String getId() { return id; }
}
