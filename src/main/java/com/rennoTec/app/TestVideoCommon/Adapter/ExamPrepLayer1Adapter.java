/*
 * Shows a numbered list of rows in a RecyclerView, fed by the array inside a
 * SuggestedVideoLayer2Pojo when the content type is "video" or by a list of TestPojo when it is
 * "test". Tapping a video row asks the hosting SuggestedVideoActivity to show an ExamPrepLayer2
 * fragment for that item. Tapping a test row stores its id in quizId and starts a request through
 * NetworkCall. NetworkCall calls back into getAPIB to build the request, then into SuccessCallBack
 * or ErrorCallBack with the reply. A successful reply is parsed into a QuizModel and opens
 * QuizWebView.
 */
package com.rennoTec.app.TestVideoCommon.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rennoTec.app.R;
import com.rennoTec.app.TestVideoCommon.Fragment.ExamPrepLayer1;
import com.rennoTec.app.TestVideoCommon.Fragment.ExamPrepLayer2;
import com.rennoTec.app.TestVideoCommon.Fragment.SuggestedVideoLayer2Pojo;
import com.rennoTec.app.TestVideoCommon.Model.List;
import com.rennoTec.app.TestVideoCommon.Model.TestPojo;
import com.rennoTec.app.TestVideoCommon.Model.quiz.QuizModel;
import com.rennoTec.app.TestVideoCommon.SuggestedVideoActivity;
import com.rennoTec.app.Utils.CustomViews.QuizWebView;
import com.rennoTec.app.Utils.Network.NetworkCall;
import com.rennoTec.app.Utils.SharedPreference;
import com.rennoTec.app.Utils.retrofit.APIInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ExamPrepLayer1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NetworkCall.MyNetworkCallBack {

    SuggestedVideoLayer2Pojo examPrepItem;
    ExamPrepLayer1 examPrepLayer1;
    Activity activity;
    private String contentType;
    private ArrayList<TestPojo> list;
    /**
     * Set on each test-row tap just before the request starts and read later in getAPIB, so it
     * holds the id of the most recently tapped test row.
     */
    private String quizId;
    private NetworkCall networkCall;

    int DEFAULT_SPAN_COUNT = 2;

    /**
     * Video-mode constructor: list stays null, so this must be paired with the type "video".
     */
    public ExamPrepLayer1Adapter(Activity context, SuggestedVideoLayer2Pojo examPrepItem, ExamPrepLayer1 examPrepLayer1, String type) {
        this.examPrepItem = examPrepItem;
        this.activity = context;
        this.examPrepLayer1 = examPrepLayer1;
        this.contentType = type;
        networkCall = new NetworkCall(this, context);
    }


    /**
     * Test-mode constructor: examPrepItem stays null, so this must be paired with the type "test".
     */
    public ExamPrepLayer1Adapter(Activity context, ArrayList<TestPojo> list, ExamPrepLayer1 examPrepLayer1, String type) {
        this.list = list;
        this.activity = context;
        this.examPrepLayer1 = examPrepLayer1;
        this.contentType = type;
        networkCall = new NetworkCall(this, context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params from the XML are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.exam_prep_single_row_item, null);
        return new SingleStudyVideoListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Matching here is case-sensitive, as in getItemCount, so rows exist only for exactly
        // "video" or "test".
        if (this.contentType.equals("video")) {
            ((SingleStudyVideoListHolder) holder).setData(examPrepItem.getList(), position);
        } else if (this.contentType.equals("test")) {
            ((SingleStudyVideoListHolder) holder).setData(list.get(position), position);
        }
        ((SingleStudyVideoListHolder) holder).parentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the adapter is hosted by SuggestedVideoActivity; position
                // is the one captured when this row was bound.
                if (activity instanceof SuggestedVideoActivity && contentType.equalsIgnoreCase("video")) {
                    ((SuggestedVideoActivity) activity).replaceFragment(ExamPrepLayer2.getInstance(examPrepItem.getList()[position].getId(),
                            contentType, examPrepItem.getList()[position].getTitle()), true);
                } else if (activity instanceof SuggestedVideoActivity && contentType.equalsIgnoreCase("test")) {
                    // quizId must be assigned before the request starts, because getAPIB reads it
                    // when NetworkCall builds the call.
                    quizId = list.get(position).getId();
                    networkCall.NetworkAPICall("http://203.0.113.10/index.php/data_model/courses/test_series/get_test_series_with_id", true);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // For example, a video item whose array has 5 entries gives 5 rows, while a type such as
        // "Video" gives 0.
        return contentType.equals("video") ? examPrepItem.getList().length :
                contentType.equals("test") ? list.size() : 0;
    }

    @Override
    public Call<String> getAPIB(String apiType, APIInterface apiInterface) {
        // The call-type string passed to NetworkAPICall is the switch key; any other key yields
        // null.
        switch (apiType) {
            case "http://203.0.113.10/index.php/data_model/courses/test_series/get_test_series_with_id":
                // Sends the logged-in user's id together with the tapped test's quizId.
                return apiInterface.getCompleteInfoTestSeries(SharedPreference.getInstance().getLoggedInUser().getId(), quizId);
        }
        return null;
    }


    @Override
    public void SuccessCallBack(JSONObject jsonstring, String calltype) throws JSONException {
        Gson gson = new Gson();
        Log.e("json", jsonstring.toString());
        if (calltype.equals("http://203.0.113.10/index.php/data_model/courses/test_series/get_test_series_with_id")) {
            // The status is compared as the string "true", so a missing status counts as failure
            // and goes to ErrorCallBack.
            if (jsonstring.optString("status").equals("true")) {
                // getJSONObject throws JSONException when "data" is absent, and that exception
                // leaves this method to NetworkCall.
                JSONObject mainJsonObject = jsonstring.getJSONObject("data");
                QuizModel quizModel = gson.fromJson(mainJsonObject.toString(), QuizModel.class);
                Intent intent = new Intent(activity, QuizWebView.class);
                // The extras carry the quiz's basic-info id under "quiz_status", false under
                // "status", and the stored "language" int under "id".
                intent.putExtra("quiz_status", quizModel.getBasic_info().getId());
                intent.putExtra("status", false);
                intent.putExtra("id", SharedPreference.getInstance().getInt("language"));
                activity.startActivity(intent);

            } else {
                // A server-side failure reuses the Toast path of network errors, with the reply's
                // message as its text.
                ErrorCallBack(jsonstring.optString("message"), calltype);
            }


        }
    }

    @Override
    public void ErrorCallBack(String err, String calltype) {
        // Shows err as a long Toast on the adapter's activity.
        Toast.makeText(activity, err, Toast.LENGTH_LONG).show();
    }


    /**
     * Only profileImage, title, parentLL and circularET are looked up; the other view fields stay
     * null.
     */
    public class SingleStudyVideoListHolder extends RecyclerView.ViewHolder {
        CircleImageView logo;
        TextView title;
        ImageView forward;
        ImageView profileImage;
        TextView subtitleTV, examPrepTitleTV;
        TextView circularET;
        RelativeLayout parentLL;


        public SingleStudyVideoListHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileImage);
            title = itemView.findViewById(R.id.examPrepTitleTV);
            parentLL = itemView.findViewById(R.id.parentLL);
            circularET = itemView.findViewById(R.id.circularET);

        }

        public void setData(final List[] list, final int position) {
            // The number shown is 1-based, so position 0 displays "1".
            circularET.setText(String.valueOf(position + 1));
            title.setText(list[position].getTitle());
            // The square placeholder is shown while the icon loads and also when loading fails.
            Glide.with(activity).load(list[position].getImage_icon()).apply(new RequestOptions()
                    .placeholder(R.drawable.square_placeholder)
                    .error(R.drawable.square_placeholder)).into(profileImage);
        }

        public void setData(final TestPojo list, final int position) {
            circularET.setText(String.valueOf(position + 1));
            // Test rows show the description instead of a title, with the same numbering and image
            // handling as video rows.
            title.setText(list.getDescription());
            Glide.with(activity).load(list.getImage()).apply(new RequestOptions()
                    .placeholder(R.drawable.square_placeholder)
                    .error(R.drawable.square_placeholder)).into(profileImage);
        }

    }
}
