/*
 * Gson target for a quiz reply whose nested basic_info object carries the quiz id.
 */
package com.rennoTec.app.TestVideoCommon.Model.quiz;

public class QuizModel {
    private BasicInfo basic_info;

    public BasicInfo getBasic_info() { return basic_info; }

    public static class BasicInfo {
        private String id;

        public String getId() { return id; }
    }
}
