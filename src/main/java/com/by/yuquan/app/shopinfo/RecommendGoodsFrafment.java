/*
 * Shows a horizontal strip of goods fetched for one platform, leaving out the item whose origin_id
 * matches the one being viewed. Tapping a card opens the detail activity chosen by that card's
 * type. onCreateView must run before initData, because the success callback uses the adapter and
 * mView built there. The adapter and the loader share the goods list, and the whole fragment view
 * is hidden when nothing remains to show.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相似推荐：同一平台的热销商品（不含本商品），横排，点一个打开它的详情页。
 */
public class RecommendGoodsFrafment extends BaseFragment {

    /**
     * Backs the adapter; it is cleared before each successful load is copied in, so repeated
     * initData calls replace the cards rather than append.
     */
    private final ArrayList<HashMap> goods = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.recommendgoodsfrafment_layout, container, false);
        RecyclerView listView = mView.findViewById(R.id.recommend_goods_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The ViewHolder is an empty anonymous subclass, so every bind looks its views up by id.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recommendgoods_item_layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Captured as final so the click listener opens the item bound at this moment, not
                // whatever the position holds later.
                final HashMap good = goods.get(position);
                Glide.with(RecommendGoodsFrafment.this).load(String.valueOf(good.get("thumb")))
                        .into((ImageView) holder.itemView.findViewById(R.id.recommend_goods_img));
                ((TextView) holder.itemView.findViewById(R.id.recommend_goods_title)).setText(String.valueOf(good.get("title")));
                ((TextView) holder.itemView.findViewById(R.id.recommend_goods_price)).setText("￥" + good.get("coupon_price"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGoods(good);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        };
        listView.setAdapter(adapter);
        return mView;
    }

    /**
     * platform：11 淘宝/天猫，21 京东，31 拼多多
     */
    public void initData(final String goodId, String platform) {
        // Requests page 1 with "4" as the third argument and the current platform; the listener is
        // wrapped together with this fragment.
        GoodService.getInstance(getContext()).getGoodsList(1, "", "4", platform, "", "", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                goods.clear();
                // A cast failure (data not a map, goodsList missing or not a list) ends the loop
                // early; items added before it stay, and the refresh below still runs.
                try {
                    for (Object good : (ArrayList) ((HashMap) map.get("data")).get("goodsList")) {
                        // The comparison is on text, so a numeric origin_id only matches when its
                        // string form equals goodId exactly.
                        if (!goodId.equals(String.valueOf(((HashMap) good).get("origin_id")))) {
                            goods.add((HashMap) good);
                        }
                    }
                } catch (Exception e) {
                }
                adapter.notifyDataSetChanged();
                // Hides the whole section when the list ends up empty, including after a failed
                // parse.
                mView.setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
            }

            // A failed request leaves the previous cards and visibility unchanged.
            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    /**
     * 按商品类型打开详情页：21 京东，31 拼多多，其余淘宝/天猫
     */
    private void openGoods(HashMap good) {
        // A missing or unparsable type keeps 11 and so opens the last-choice detail page.
        int type = 11;
        try {
            // Going through Double accepts both "21" and "21.0"; a type stored as 21.0 becomes 21.
            type = Double.valueOf(String.valueOf(good.get("type"))).intValue();
        } catch (Exception e) {
        }
        Intent intent = new Intent(getContext(), type == 21 ? ShopJingDongInfoactivity.class
                : type == 31 ? ShopPddInfoactivity.class : ShopTaobaoInfoactivity.class);
        // The whole map is handed to the detail page as the "good" extra, which works because
        // HashMap is Serializable.
        intent.putExtra("good", good);
        startActivity(intent);
    }
}
