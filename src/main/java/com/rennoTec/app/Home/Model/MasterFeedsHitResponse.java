/*
 * Gson target for the master feed's data object. Each list is filled from the JSON key of the same
 * name and stays null when that key is absent.
 */
package com.rennoTec.app.Home.Model;

import java.util.ArrayList;

public class MasterFeedsHitResponse {
    private ArrayList<Suggested_test> suggested_test;
    private ArrayList<Subject_list> subject_list;
    private ArrayList<Test_type_list> test_type_list;

    public ArrayList<Suggested_test> getSuggested_test() { return suggested_test; }

    public ArrayList<Subject_list> getSubject_list() { return subject_list; }

    public ArrayList<Test_type_list> getTest_type_list() { return test_type_list; }
}
