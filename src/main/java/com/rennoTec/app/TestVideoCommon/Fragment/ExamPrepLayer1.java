/*
 * Builds its request from its arguments Bundle. Type "video" selects the VIDEOS call and any other
 * type the TESTS call, and NetworkCall passes that choice back to getAPIB and SuccessCallBack as
 * apiType. For videos the reply's data is parsed as one SuggestedVideoLayer2Pojo, and for tests as
 * an array of TestPojo. Either result goes to ExamPrepLayer1Adapter with this fragment and the
 * type. getInstance fills the arguments, and ExamPrepLayer2 reuses it and adds a title.
 */
package com.rennoTec.app.TestVideoCommon.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennoTec.app.R;
import com.rennoTec.app.TestVideoCommon.Adapter.ExamPrepLayer1Adapter;
import com.rennoTec.app.TestVideoCommon.Model.TestPojo;
import com.rennoTec.app.Utils.CustomViews.VerticalSpaceItemDecoration;
import com.rennoTec.app.Utils.Network.NetworkCall;
import com.rennoTec.app.Utils.SharedPreference;
import com.rennoTec.app.Utils.retrofit.APIInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Lists an item's content from the server: for type "test" the course's tests, narrowed to the
 * subject_id and test_type arguments when they are given; for type "video" the item's children.
 */
public class ExamPrepLayer1 extends Fragment implements NetworkCall.MyNetworkCallBack {
    RecyclerView rl1;

    /**
     * Keeping the values in arguments lets them survive the fragment being recreated. subjectId
     * and testType may be null, and then they are left out of the TESTS form.
     */
    public static ExamPrepLayer1 getInstance(String id, String type, String subjectId, String testType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("subject_id", subjectId);
        bundle.putString("test_type", testType);
        ExamPrepLayer1 examPrepLayer1 = new ExamPrepLayer1();
        examPrepLayer1.setArguments(bundle);
        return examPrepLayer1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_prep, container, false);
        ((TextView) view.findViewById(R.id.layerTitleTV)).setText(getArguments().getString("title"));
        rl1 = view.findViewById(R.id.rl1);
        rl1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rl1.addItemDecoration(new VerticalSpaceItemDecoration(20));

        // The request starts each time the view is created, so returning to this layer from the
        // back stack fetches the list again. The type argument must be non-null because equals is
        // called on it.
        new NetworkCall(this, getActivity()).NetworkAPICall(
                getArguments().getString("type").equals("video") ? APIInterface.VIDEOS : APIInterface.TESTS, true);
        return view;
    }

    @Override
    public Call<String> getAPIB(String apiType, APIInterface apiInterface) {
        // The stored user's id is sent with both calls.
        String userId = SharedPreference.getInstance().getLoggedInUser().getId();
        Bundle arguments = getArguments();
        // apiType is the constant chosen in onCreateView, so this check follows that choice.
        if (apiType.equals(APIInterface.VIDEOS)) {
            return apiInterface.getVideos(userId, arguments.getString("id"));
        }
        // Any type other than "video" takes the TESTS call: the id plus the optional subject and
        // test type filters.
        return apiInterface.getTests(userId, arguments.getString("id"), arguments.getString("subject_id"), arguments.getString("test_type"));
    }

    @Override
    public void SuccessCallBack(JSONObject jsonstring, String apiType) throws JSONException {
        // On a status other than "true" the message is shown, nothing is parsed and the list stays
        // empty.
        if (!jsonstring.optString("status").equals("true")) {
            ErrorCallBack(jsonstring.optString("message"), apiType);
            return;
        }
        Gson gson = new Gson();
        // getString returns data as text whether it is an object or an array, so each branch can
        // pick its own Gson target.
        String data = jsonstring.getString("data");
        String type = getArguments().getString("type");
        if (apiType.equals(APIInterface.VIDEOS)) {
            rl1.setAdapter(new ExamPrepLayer1Adapter(getActivity(), gson.fromJson(data, SuggestedVideoLayer2Pojo.class), this, type));
        } else {
            // The TypeToken keeps the element type, which a plain ArrayList.class would lose to
            // erasure.
            ArrayList<TestPojo> list = gson.fromJson(data, new TypeToken<ArrayList<TestPojo>>() {}.getType());
            rl1.setAdapter(new ExamPrepLayer1Adapter(getActivity(), list, this, type));
        }
    }

    @Override
    public void ErrorCallBack(String err, String apiType) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_LONG).show();
    }
}
