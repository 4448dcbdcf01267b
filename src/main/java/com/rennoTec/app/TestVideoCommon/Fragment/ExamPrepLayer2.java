package com.rennoTec.app.TestVideoCommon.Fragment;

import android.os.Bundle;

/**
 * The next layer: a tapped item's own children, under that item's title.
 */
public class ExamPrepLayer2 extends ExamPrepLayer1 {

    public static ExamPrepLayer2 getInstance(String id, String type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("title", title);
        ExamPrepLayer2 examPrepLayer2 = new ExamPrepLayer2();
        examPrepLayer2.setArguments(bundle);
        return examPrepLayer2;
    }
}
