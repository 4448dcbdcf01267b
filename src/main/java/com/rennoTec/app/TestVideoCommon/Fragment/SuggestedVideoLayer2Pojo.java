/*
 * Gson target for the videos reply's data object, holding its list array.
 */
package com.rennoTec.app.TestVideoCommon.Fragment;

import com.rennoTec.app.TestVideoCommon.Model.List;

public class SuggestedVideoLayer2Pojo {
    private List[] list;

    public List[] getList() { return list; }
}
