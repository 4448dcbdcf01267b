package com.rennoTec.app.TestVideoCommon.Fragment;

/**
 * The next layer: a tapped item's own children, under that item's title.
 */
public class ExamPrepLayer2 extends ExamPrepLayer1 {

    public static ExamPrepLayer2 getInstance(String id, String type, String title) {
        ExamPrepLayer2 examPrepLayer2 = new ExamPrepLayer2();
        examPrepLayer2.setArguments(ExamPrepLayer1.getInstance(id, type, null, null).getArguments());
        examPrepLayer2.getArguments().putString("title", title);
        return examPrepLayer2;
    }
}
