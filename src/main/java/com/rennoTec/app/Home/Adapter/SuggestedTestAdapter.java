/*
 * Binds a list of suggested tests into a RecyclerView, one card per item, and routes taps to two
 * screens. Every row uses the type-3 layout and a SuggestedTestVH, whose setData fills the title,
 * attribute text, description, cover image and price, then wires the card to SubjectListAct and
 * the button to SuggestedVideoActivity. The list is kept by reference and read by index on each
 * bind, so getItemCount and the bound rows follow its current contents once the adapter is told to
 * refresh.
 */
package com.rennoTec.app.Home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennoTec.app.Home.Activity.SubjectListAct;
import com.rennoTec.app.Home.Model.Suggested_test;
import com.rennoTec.app.R;
import com.rennoTec.app.TestVideoCommon.SuggestedVideoActivity;

import java.util.ArrayList;

public class SuggestedTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Suggested_test> list;


    public SuggestedTestAdapter(Context context, ArrayList<Suggested_test> list) {
        this.context = context;
        this.list = list;
    }



    /**
     * Every position reports type 3, so onCreateViewHolder always builds a SuggestedTestVH and the
     * cast in onBindViewHolder holds. The default branches are never reached through this adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 3;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // create a new view
        switch (viewType) {
            case 3:
                View view = LayoutInflater.from(context).inflate(R.layout.layout_test_type, null);
                viewHolder = new SuggestedTestVH(view);
                break;
            default:
                viewHolder =
                        new RecyclerView.ViewHolder(new View(context)) {
                        };
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemtype = getItemViewType(position);
        switch (itemtype) {
            case 3:
                SuggestedTestVH suggestedTestVH = (SuggestedTestVH) holder;
                // The holder is passed to its own setData, so inside it the suggestedTestVH
                // parameter and this are the same object.
                suggestedTestVH.setData(suggestedTestVH, list.get(position), position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches one card's view lookups, so rebinding a recycled row only resets its text, image,
     * visibility and listeners.
     */
    public class SuggestedTestVH extends RecyclerView.ViewHolder {
        private ImageView videoImage;
        private TextView titleTV, desByTV,noOfCourseTV,priceTV,mrpCutTV;
        private Button buyBTN;
        RelativeLayout ibt_test_tile_RL;
        LinearLayout ibt_single_item_LL;

        public SuggestedTestVH(View view) {
            super(view);
            videoImage = view.findViewById(R.id.videoImage);
            titleTV = view.findViewById(R.id.titleTV);
            desByTV = view.findViewById(R.id.desByTV);
            noOfCourseTV = view.findViewById(R.id.noOfCourseTV);
            priceTV = view.findViewById(R.id.priceTV);
            mrpCutTV = view.findViewById(R.id.mrpCutTV);
            ibt_test_tile_RL = view.findViewById(R.id.ibt_test_tile_RL);
            buyBTN = view.findViewById(R.id.buyBTN);
        }
        /**
         * Every branch below sets the button text, the price and the strike-through visibility, so
         * a recycled card never keeps the previous item's price state. Title and attribute are
         * trimmed; the description is shown as given.
         */
        public void setData(SuggestedTestVH suggestedTestVH, final Suggested_test item, final int position) {
            suggestedTestVH.titleTV.setText(item.getTitle().trim());
            desByTV.setText(item.getCourse_attribute().trim());
            noOfCourseTV.setText(item.getDescription());
            // Glide shows the placeholder while loading and the same drawable if the load fails;
            // into(videoImage) also replaces any earlier request on a recycled view.
            Glide.with(context).load(item.getCover_image()).apply(
                    new RequestOptions()
                            .placeholder(R.drawable.full_width_placeholder)
                            .error(R.drawable.full_width_placeholder)

            ).into(videoImage);


            // Price is compared as text: course_sp "0" means free, so the card shows the view
            // label and the free string and hides the struck MRP, while a price such as "0.00"
            // would not match and would go to the paid branch.
            if (item.getCourse_sp().equals("0")) {
                buyBTN.setText(context.getString(R.string.view));
                priceTV.setText(context.getResources().getString(R.string.free));
                mrpCutTV.setVisibility(View.GONE);
            } else {
                buyBTN.setText(context.getString(R.string.buy));
                // An equal selling price and MRP, compared ignoring case, means no discount, so
                // for sp "499" and mrp "499" only the MRP is shown.
                if (item.getCourse_sp().equalsIgnoreCase(item.getMrp())) {
                    mrpCutTV.setVisibility(View.GONE);
                    priceTV.setText(context.getResources().getString(R.string.rs) + item.getMrp());
                } else {
                    // Discounted case: sp "399" with mrp "499" shows the currency string plus 399
                    // here and a struck-through 499 below.
                    priceTV.setText(context.getResources().getString(R.string.rs) + item.getCourse_sp());


                    mrpCutTV.setText(String.format("%s %s", context.getResources().getString(R.string.rs),item.getMrp()), TextView.BufferType.SPANNABLE);
                    // BufferType.SPANNABLE makes getText return a Spannable, which this cast
                    // depends on.
                    Spannable spannable = (Spannable) mrpCutTV.getText();
                    mrpCutTV.setVisibility(View.VISIBLE);
                    // The span starts at index 2, so it lines up with the MRP digits only when the
                    // currency string is one character long: for "X 499" the text has length 5 and
                    // the span covers indices 2 to 5, exactly "499".
                    spannable.setSpan(
                            new StrikethroughSpan(),
                            2,
                            item.getMrp().length() +2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

            // Runs after the price logic, so an item marked purchased shows the view label even
            // when it has a price; the price text and strike-through stay as set above.
            if (item.getIs_purchased().equalsIgnoreCase("1")) {
                buyBTN.setText(context.getString(R.string.view));

            }

            ibt_test_tile_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubjectListAct.class);
                    // The position is the index this card was bound at, fixed by the final
                    // parameter; if the list shifts without a rebind, the sent index follows the
                    // old order.
                    intent.putExtra("clickposition", String.valueOf(position));
                    context.startActivity(intent);
                }
            });

            buyBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, SuggestedVideoActivity.class);
                    i.putExtra("id", item.getId());
                    i.putExtra("title", item.getTitle());
                    i.putExtra("type", "test");
                    // Unlike the card's String clickposition, this position is sent as an int
                    // extra, and the prices, purchase flag and texts go as the item holds them, so
                    // the receiver must read each one with the matching type.
                    i.putExtra("position", position);
                    i.putExtra("course_sp", item.getCourse_sp());
                    i.putExtra("course_mrp", item.getMrp());
                    i.putExtra("image_url", item.getDesc_header_image());
                    i.putExtra("by_txt", item.getCourse_attribute());
                    i.putExtra("total_courses", item.getDescription());
                    i.putExtra("purchase", item.getIs_purchased());
                    context.startActivity(i);
                }
            });
        }

    }
}
