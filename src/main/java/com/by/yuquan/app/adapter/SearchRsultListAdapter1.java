/*
 * Binds a search result list to a RecyclerView. Entry 0 of the list holds header data: a category
 * grid and a banner. Each later entry is either a goods HashMap, drawn as a product card, or an
 * Integer, drawn as a Broccoli skeleton placeholder. getItemViewType and getItemCount choose
 * between one card per row and, when the inherited isGride flag is set, two cards per row;
 * onBindViewHolder then routes each holder by its class to initTopData, initListData,
 * initGrideData or a placeholder binder. The numeric type of each item picks the coupon text,
 * whether sold volume shows and which detail activity MyListItemClick opens, with one shared click
 * time throttling every card.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform_top;
import com.by.yuquan.app.base.utils.BroccoliUtils;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopKaoLaInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopSuNingInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.shopinfo.ShopWphInfoActivity;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

/**
 * 列表适配类
 */
public class SearchRsultListAdapter1 extends BaseGoodListAdapter {
    /**
     * Used for Glide requests, resources, screen metrics and starting detail activities;
     * MyListItemClick also casts it to Activity when deciding whether to finish the current
     * screen.
     */
    private Context mContext;
    /**
     * Time in milliseconds of the last accepted card click. Every MyListItemClick reads and writes
     * this one field, so two taps on different cards within a second are throttled together.
     */
    private long mLastClickTime = 0;
    /**
     * The caller's list reference itself: index 0 is the header entry, and later indices are goods
     * HashMaps or Integer placeholder markers. Row counts, view types and every bind index into
     * it.
     */
    private ArrayList list;
    private boolean showPaixu = true;
    /**
     * Read once in the list and grid holder constructors, so a change only reaches holders created
     * after it.
     */
    private boolean isShowShopName = true;
    /**
     * Fallback shop name used when an item has no shop title; when this is empty as well, the name
     * views are hidden but keep their space.
     */
    private String shopName = "";
    /**
     * One Broccoli per placeholder item view, so binding a recycled view again reuses its manager
     * instead of building a new one for the same view.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();
    /**
     * Runnables keyed by the view they were posted on; destoryBroccoli removes each one from its
     * view.
     */
    private Map<View, Runnable> mTaskManager = new HashMap<>();
    /**
     * Holds whichever Broccoli the most recent placeholder bind used; each bind looks its own up
     * again from the map.
     */
    private Broccoli broccoli;

    /**
     * Keeps the list reference and builds the inherited mInflater that onCreateViewHolder uses for
     * every row layout.
     */
    public SearchRsultListAdapter1(Context context, ArrayList list) {
        this.mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);

    }


    /**
     * Affects only holders constructed afterwards, because the holder constructors read the flag a
     * single time.
     */
    public void setShowShopName(boolean isShowShopName) {
        this.isShowShopName = isShowShopName;
    }

    /**
     * Used by both card binders when an item's own shop title is empty.
     */
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    /**
     * Returns 0 for the header, 1 for a goods card and 3 for a placeholder, each of the last two
     * raised by one in grid mode. For example, with isGride set and list entry 3 an Integer,
     * position 2 reads entry 3, gets 3, adds 1 and returns 4, so onCreateViewHolder builds a
     * ProGridListHolder.
     */
    @Override
    public int getItemViewType(int position) {

        int index = 0;
        if (position == 0) {
            return index; //顶部View
        }
        // The placeholder check reads the first entry of the row. In grid mode one row covers
        // two entries, so row p starts at entry 1 + (p - 1) * 2.
        int entry = isGride ? 1 + (position - 1) * 2 : position;
        if (list.get(entry) instanceof Integer) {
            //占位条目
            index = 3;
        } else {
            index = 1;
        }
        // Grid codes sit one above list codes, 1 becoming 2 and 3 becoming 4, which is the pairing
        // the cases in onCreateViewHolder expect.
        if (isGride) {
            index = index + 1;
        }
        return index;
    }

    /**
     * Turns the codes of getItemViewType into holders. Placeholder holders inflate the same
     * layouts as the real cards, so a skeleton row has the shape of the card that replaces it. A
     * code outside 0 to 4 falls through the switch and returns null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                // With a top view binder registered, the header holder comes from the inherited
                // implementation instead of the local search header layout.
                if (getBindTopViewInterface() != null) {
                    return super.onCreateViewHolder(parent, viewType);
                } else {
                    return new ViewTopHolder(mInflater.inflate(R.layout.serarch_top_layout, parent, false));
                }
            case 1:
                //单个商品布局
                return new ViewListHolder(mInflater.inflate(R.layout.item_shopinfo_layout, parent, false));
            case 2:
                //单个商品网格布局
                return new ViewGrideHolder(mInflater.inflate(R.layout.item_shopinfo_gride_layout, parent, false));

            case 3:
                //占位布局
                return new ProListHolder(mInflater.inflate(R.layout.item_shopinfo_layout, parent, false));
            case 4:
                //占位网格布局
                return new ProGridListHolder(mInflater.inflate(R.layout.item_shopinfo_gride_layout, parent, false));

        }

        return viewHolder;
    }

    /**
     * Dispatches by holder class. The placeholder checks come before the card checks and return
     * early, because ProListHolder and ProGridListHolder extend ViewListHolder and ViewGrideHolder
     * and would otherwise also be bound as real cards with the Integer entries.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Runs before the local checks, so the inherited binding sees every holder, including
        // those handled below.
        super.onBindViewHolder(holder, position);

        if (holder instanceof ViewTopHolder) {
            initTopData((ViewTopHolder) holder);
        }
        if (holder instanceof ProListHolder) {
            initProListView((ProListHolder) holder);
            return;
        }
        if (holder instanceof ProGridListHolder) {
            initProGrideListView((ProGridListHolder) holder);
            return;
        }
        if (holder instanceof ViewGrideHolder) {
            // Starts as the whole list and is narrowed to this row's one or two entries; entry 0
            // is the header, so row p begins at entry 1 + (p - 1) * 2.
            List subData = list;
            //判断一下是否是单数数量
            try {
                //position 1是从1开始
                int endIndex = list.size() - 1;
                int startIndex = (position - 1) * 2;
                // Count is two, or what remains at the end. With size 4, meaning a header and
                // three goods, row 2 gets startIndex 2 and count 3 - 2 = 1, so subList(3, 4)
                // yields only the last item; with size 7, row 3 gets count 2 and subList(5, 7).
                int count = endIndex - startIndex >= 2 ? 2 : endIndex - startIndex;
                Log.i("DDD", "position=" + position);
                Log.i("DDD", "sub(" + (1 + startIndex) + "," + (1 + startIndex + count) + ")");
                subData = list.subList(1 + startIndex, 1 + startIndex + count);
            } catch (Exception e) {
                Log.i("------------", "计算网格错误");
            }

            // INVISIBLE rather than GONE keeps the right half's space, so a lone left card keeps
            // the same width as in a full row.
            if (subData.size() > 0) {
                if (subData.size() > 1) {
                    ((ViewGrideHolder) holder).search_result_right_layout.setVisibility(View.VISIBLE);
                } else {
                    ((ViewGrideHolder) holder).search_result_right_layout.setVisibility(View.INVISIBLE);
                }
            }
            initGrideData(subData, (ViewGrideHolder) holder);
        }
        // List rows map one to one onto list entries, so the adapter position is used directly as
        // the entry index.
        if (holder instanceof ViewListHolder) {
            initListData(position, (ViewListHolder) holder);
        }


    }

    /**
     * In grid mode this returns the header plus rows of two. Size 7 gives 7/2 + 1 = 4, the header
     * and three rows; size 4 gives 3, the header and two rows, the last with one item.
     */
    @Override
    public int getItemCount() {
        // A list holding only the header counts as one row in either mode.
        if (list.size() > 1 && isGride) {
            return list.size() / 2 + 1;
        }
        return list.size();
    }

    /**
     * Turns every text, price and image view of a list card into a Broccoli placeholder. Existing
     * placeholders are removed first, so binding the same recycled view again does not register
     * the views twice.
     */
    private void initProListView(ProListHolder holder) {
        broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }
        broccoli.removeAllPlaceholders();
        BroccoliUtils.addPlaceholder(broccoli, holder.shopName);
        BroccoliUtils.addPlaceholder(broccoli, holder.home_tuijian_sc_jiage);
        BroccoliUtils.addPlaceholder(broccoli, holder.yuguzhuang);
        BroccoliUtils.addPlaceholder(broccoli, holder.goods_title);
        BroccoliUtils.addPlaceholder(broccoli, holder.home_tuijian_jiage);
        BroccoliUtils.addPlaceholder(broccoli, holder.good_yishou);
        BroccoliUtils.addPlaceholder(broccoli, holder.goodsLogo);
        BroccoliUtils.addPlaceholder(broccoli, holder.form_shop_logo);
        BroccoliUtils.addPlaceholder(broccoli, holder.goods_coupon_money_bg_row);
        BroccoliUtils.addPlaceholder(broccoli, holder.goods_coupon_money);
        broccoli.show();

    }

    /**
     * Sizes both thumbnails as initGrideData does, half the screen width less 15 dp, so the
     * skeleton and the loaded card line up, then masks every text, icon and layout of both halves.
     */
    private void initProGrideListView(ProGridListHolder holder) {
        //seachItem 布局中的 broccoli对于的layout添加进去
        broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }
        broccoli.removeAllPlaceholders();
        // For a 1080 px wide screen the half is 540 px; if 15 dp converts to 45 px, each thumbnail
        // square is 495 px.
        int screenWidth = ScreenTools.instance(mContext).getScreenWidth() / 2;
        int paddingSize = ScreenTools.instance(mContext).dip2px(15);//间距
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - paddingSize, screenWidth - paddingSize);
        holder.thumb_1.setLayoutParams(layoutParams);
        holder.thumb_2.setLayoutParams(layoutParams);
        BroccoliUtils.addPlaceholder(broccoli, holder.thumb_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.thumb_2);
        BroccoliUtils.addPlaceholder(broccoli, holder.shopName_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.shopName_2);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_title);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_title_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_yh);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_yh_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.shopName_1_layout);
        BroccoliUtils.addPlaceholder(broccoli, holder.shopName_2_layout);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_qhj);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_qhj_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_yj);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_yj_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_yjsy);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_yjsy_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_quan);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_quan_1);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_quan_row);
        BroccoliUtils.addPlaceholder(broccoli, holder.search_result_quan_row_1);
        broccoli.show();
    }

    /**
     * Expects list entry 0 to be an ArrayList whose element 0 is the category list and element 1
     * the banner list. Any other object at entry 0, or an empty header list, leaves the header as
     * inflated.
     */
    private void initTopData(ViewTopHolder holder) {
        if (list.get(0) instanceof ArrayList) {
            ArrayList topdata = (ArrayList) list.get(0);
            if (topdata.size() > 0) {
                // Both elements are cast without a check, so the header list needs at least two
                // elements, each an ArrayList.
                ArrayList zhishuDataArray = (ArrayList) topdata.get(0);
                ArrayList bannerDataArray = (ArrayList) topdata.get(1);
                if (bannerDataArray.size() > 0) {
                    // Banner images go into a BannerModel with no corner rounding and style "2";
                    // an exception during the update is swallowed, leaving the banner as it was.
                    try {
                        BannerModel bannerModel = new BannerModel();
                        bannerModel.setRoundcorners(0);
                        bannerModel.setImgs(bannerDataArray);
                        bannerModel.setStyle("2");
                        holder.bannerview.updateView(bannerModel);
                        holder.bannerview.setVisibility(View.VISIBLE);
                        holder.bannerview.banner_layout.setPadding(0, 0, 0, 0);
                    } catch (Exception e) {

                    }
                } else {
                    holder.bannerview.setVisibility(View.GONE);
                }

                if (zhishuDataArray.size() > 0) {
                    //一行5个分类
                    int lineSeachNum = 5;
                    // Row count is a ceiling division by five: 12 categories give 12 / 5 = 2 plus
                    // 1 for the remainder of 2, so 3 rows, while 10 give exactly 2.
                    int row = zhishuDataArray.size() % lineSeachNum > 0 ? 1 : 0;
                    row = zhishuDataArray.size() / lineSeachNum + row;
                    holder.gridView.setOnItemClickListener(onItemClickListener);
                    GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext, zhishuDataArray);
                    gridViewAdapter.setImgWH(40);
                    holder.gridView.setNumColumns(5);
                    holder.gridView.setAdapter(gridViewAdapter);
                    // The GridView sits inside a RecyclerView row and is given a fixed height. One
                    // cell is built and measured unconstrained, since measure(0, 0) passes
                    // UNSPECIFIED for both sides, and its height times the row count plus 5 px
                    // becomes the grid height: three rows of 180 px give 545 px.
                    View view = gridViewAdapter.getView(0, null, holder.gridView);
                    view.measure(0, 0);

                    ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) holder.gridView.getLayoutParams();
                    linearParams.height = view.getMeasuredHeight() * row + 5;
                    holder.gridView.setLayoutParams(linearParams);
                } else {
                    // Only the category grid is removed; the header container below is still
                    // shown.
                    holder.gridView.setVisibility(View.GONE);
                }
                // Shown whenever the header list is non-empty, even when the banner and grid
                // inside it are both hidden.
                holder.fenlei_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills one grid row, the left card from itemList.get(0) and the right card from get(1).
     * Holders are recycled between rows, so views that an earlier bind may have hidden are made
     * visible first. If a required entry is not a goods map the method returns at once, also
     * skipping the share icon check at the end.
     */
    private void initGrideData(final List<Object> itemList, final ViewGrideHolder holder) {
        holder.shoLogo_1.setVisibility(View.VISIBLE);
        holder.shoLogo_2.setVisibility(View.VISIBLE);
        holder.yang_icon_text.setVisibility(View.VISIBLE);
        holder.yang_icon_text_1.setVisibility(View.VISIBLE);
        holder.search_result_left_layout.setVisibility(View.VISIBLE);
        holder.search_result_yjsy.setVisibility(View.VISIBLE);
        // Half the screen width, used as the side of each square card image.
        int screenWidth = ScreenTools.instance(mContext).getScreenWidth() / 2;//正方形
        // An empty row keeps the cards as reset above and goes straight to the share icon check.
        if (itemList.size() > 0) {
            if (itemList.size() > 1) {
                //一行显示二个数据
                if (!(itemList.size() > 0 && itemList.get(0) instanceof HashMap)) {
                    return;
                }
                if (itemList.size() > 1 && !(itemList.get(1) instanceof HashMap)) {
                    return;
                }
                // String.valueOf turns a missing key into the text "null", so the empty and "null"
                // checks both mean no id. The same id is what the left share click passes on.
                final String title_1 = String.valueOf(((HashMap) itemList.get(0)).get("origin_id"));
                if (TextUtils.isEmpty(title_1) || "null".equals(title_1)) {
                    holder.search_result_left_layout.setVisibility(View.GONE);
                }
                final String title_2 = String.valueOf(((HashMap) itemList.get(1)).get("origin_id"));
                if (TextUtils.isEmpty(title_2) || "null".equals(title_2)) {
                    holder.search_result_right_layout.setVisibility(View.INVISIBLE);
                }
                try {
                    // When a price is missing or "null", the price view's text is not changed by
                    // this bind.
                    String zk_final_price = String.valueOf(((HashMap) itemList.get(0)).get("zk_final_price"));
                    if (!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
                        holder.search_result_yj.setText("￥" + zk_final_price);
                    }
                    String zk_final_price_1 = String.valueOf(((HashMap) itemList.get(1)).get("zk_final_price"));
                    if (!TextUtils.isEmpty(zk_final_price_1) && !"null".equals(zk_final_price_1)) {
                        holder.search_result_yj_1.setText("￥" + zk_final_price_1);
                    }
                } catch (Exception e) {

                }

                // Strike-through marks the original price on both cards.
                holder.search_result_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.search_result_yj_1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                // Image squares are half the screen width less 15 dp, the same size
                // initProGrideListView gives the skeleton.
                int paddingSize = ScreenTools.instance(mContext).dip2px(15);//间距
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - paddingSize, screenWidth - paddingSize);
                holder.thumb_1.setLayoutParams(layoutParams);
                holder.thumb_2.setLayoutParams(layoutParams);
                // Glide decodes to the half-width square, caches only the transformed resource on
                // disk and skips the memory cache. The following transform call replaces
                // RoundedCorners with the top-corner crop transform, because
                // RequestOptions.transform sets the bitmap transformation rather than adding to
                // it.
                RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .override(screenWidth, screenWidth);
                options2 = options2.transform(new CenterCropRoundCornerTransform_top(ScreenTools.instance(mContext).dip2px(10)));

                // A GlideUrl that cannot be built stays null, and Glide shows the fallback
                // drawable for a null model.
                GlideUrl glideUrl1 = null;
                try {
                    glideUrl1 = new GlideUrl(String.valueOf(((HashMap) itemList.get(0)).get("thumb")), new LazyHeaders.Builder().build());
                } catch (Exception e) {
                }
                GlideUrl glideUrl2 = null;
                try {
                    glideUrl2 = new GlideUrl(String.valueOf(((HashMap) itemList.get(1)).get("thumb")), new LazyHeaders.Builder().build());
                } catch (Exception e) {

                }
                Glide.with(mContext).load(glideUrl1)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(options2)
                        .skipMemoryCache(true)
                        .override(screenWidth, screenWidth)
                        .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                        .into(holder.thumb_1);

                Glide.with(mContext).load(glideUrl2)
                        .override(screenWidth, screenWidth)
                        .apply(options2)
                        .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                        .into(holder.thumb_2);

                // Parsing through Double accepts both "41" and "41.0" as 41. A missing or
                // non-numeric value stays 11, which MyListItemClick routes to the same detail
                // screen as an explicit 11.
                int type_1 = 11;
                try {
                    type_1 = Double.valueOf(((HashMap) itemList.get(0)).get("type") + "").intValue();
                } catch (Exception e) {

                }
                int type_2 = 11;
                try {
                    type_2 = Double.valueOf(((HashMap) itemList.get(1)).get("type") + "").intValue();
                } catch (Exception e) {

                }
                // Types 41 and 51 show the discount, trailing zeros removed by
                // PriceUtils.RemoveZero, followed by 折, and hide sold volume; every other type
                // shows the coupon amount followed by 元券 and shows sold volume.
                if (type_1 == 41 || type_1 == 51) {
                    //唯品会 返利
                    holder.search_result_quan.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap) itemList.get(0)).get("discount"))) + "折");
                    holder.search_result_yh.setVisibility(View.GONE);//已售
                } else {
                    holder.search_result_quan.setText(((HashMap) itemList.get(0)).get("coupon_money") + "元券");
                    holder.search_result_yh.setVisibility(View.VISIBLE);//已售
                }
                if (type_2 == 41 || type_2 == 51) {
                    //唯品会 返利不展示
                    holder.search_result_quan_1.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap) itemList.get(1)).get("discount"))) + "折");
                    holder.search_result_yh_1.setVisibility(View.GONE);//已售

                } else {
                    holder.search_result_quan_1.setText(((HashMap) itemList.get(1)).get("coupon_money") + "元券");
                    holder.search_result_yh_1.setVisibility(View.VISIBLE);//已售

                }

                // Share icon is 45 by 15 dp at the right edge, with a top margin of the image side
                // less 25 dp, which places it over the lower part of the thumbnail. With a 495 px
                // image and 25 dp at 75 px, the margin is 420 px. One LayoutParams object serves
                // both icons.
                RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(45),
                        ScreenTools.instance(mContext).dip2px(15));
                imgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imgLayoutParams.setMargins(0, screenWidth - paddingSize - ScreenTools.instance(mContext).dip2px(25), 0, 0);
                holder.share_iamge_auto_1.setLayoutParams(imgLayoutParams);
                holder.share_iamge_auto_2.setLayoutParams(imgLayoutParams);
                // The type is parsed again at tap time from the captured map and passed as text,
                // with the item id, to AdapterUtils.startAutoShareDialog.
                holder.share_iamge_auto_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type_1 = 11;
                        try {
                            type_1 = Double.valueOf(((HashMap) itemList.get(0)).get("type") + "").intValue();
                        } catch (Exception e) {

                        }
                        AdapterUtils.startAutoShareDialog(mContext, title_1, String.valueOf(type_1));
                    }
                });
                holder.share_iamge_auto_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type_2 = 11;
                        try {
                            type_2 = Double.valueOf(((HashMap) itemList.get(1)).get("type") + "").intValue();
                        } catch (Exception e) {

                        }
                        AdapterUtils.startAutoShareDialog(mContext, title_2, String.valueOf(type_2));
                    }
                });


                String commission_1 = String.valueOf(((HashMap) itemList.get(0)).get("commission_money"));
                String commission_2 = String.valueOf(((HashMap) itemList.get(1)).get("commission_money"));
                // Commission is written as given, including "null" when absent; the single-card
                // branch below instead hides it for empty or zero values.
                holder.search_result_yjsy.setText("预估赚￥" + commission_1);
                holder.search_result_yjsy_1.setText("预估赚￥" + commission_2);
                String level_commission_money = String.valueOf(((HashMap) itemList.get(0)).get("level_commission_money"));
                level_commission_money = String.valueOf(((HashMap) itemList.get(1)).get("level_commission_money"));
                // Each type becomes the drawable resource id that is written into the img src, so
                // the ImageGetter can parse it back to an int.
                int shopFormTag = setShoFormLogo(type_1);
                int shopFormTag_2 = setShoFormLogo(type_2);
                // The goods title is HTML-escaped before it follows the img tag, so characters
                // such as < or & in a title show as text and are not parsed as markup.
                String shopFormTag_text = "<div><img style='marginRight: 15px;padingBottom:3px;' src='" + shopFormTag + "'/>" + TextUtils.htmlEncode(((HashMap) itemList.get(0)).get("title") + "") + "</div>";
                // Draws the source logo at 14 by 14 dp inline before the title;
                // Resources.getDrawable(int, Theme) needs API 21, as the annotation records.
                holder.search_result_title.setText(Html.fromHtml(shopFormTag_text, new Html.ImageGetter() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public Drawable getDrawable(String source) {
                        // Only ids built by setShoFormLogo reach this getter.
                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = mContext.getResources().getDrawable(id, null);
                        d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14),
                                ScreenTools.instance(mContext).dip2px(14));
                        return d;
                    }
                }, null));
                shopFormTag_text = "<div><img style='marginRight: 15px;padingBottom:3px;' src='" + shopFormTag_2 + "'/>" + TextUtils.htmlEncode(((HashMap) itemList.get(1)).get("title") + "") + "</div>";
                holder.search_result_title_1.setText(Html.fromHtml(shopFormTag_text, new Html.ImageGetter() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = mContext.getResources().getDrawable(id, null);
                        d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14),
                                ScreenTools.instance(mContext).dip2px(14));
                        return d;
                    }
                }, null));
                String jrmllxg = String.valueOf(((HashMap) itemList.get(0)).get("description"));
                jrmllxg = String.valueOf(((HashMap) itemList.get(1)).get("description"));
                // Price after coupon is written as given, "null" included.
                holder.search_result_qhj.setText(String.valueOf(((HashMap) itemList.get(0)).get("coupon_price")));
                holder.search_result_qhj_1.setText(String.valueOf(((HashMap) itemList.get(1)).get("coupon_price")));

                // Runs after the coupon branch. For 51 and 61 the sold view ends invisible; for 41
                // it stays GONE from above and only its text changes; every other type shows 已售
                // with the volume.
                if (type_1 == 51 || type_1 == 61) {
                    holder.search_result_yh.setVisibility(View.INVISIBLE);
                } else {
                    holder.search_result_yh.setText("已售:" + ((HashMap) itemList.get(0)).get("volume"));//已售
                }

                if (type_2 == 51 || type_2 == 61) {
                    holder.search_result_yh_1.setVisibility(View.INVISIBLE);

                } else {
                    holder.search_result_yh_1.setText("已售:" + ((HashMap) itemList.get(1)).get("volume"));//已售

                }
                // Shop name falls back from the item's shop.title to the adapter-wide shopName;
                // with neither, the name and its layout are hidden but keep their space. A missing
                // shop map throws inside the try and leaves the empty string.
                String shopName_1 = "";
                try {
                    shopName_1 = String.valueOf(((HashMap) ((HashMap) itemList.get(0)).get("shop")).get("title"));
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(shopName_1)) {
                    holder.shopName_1.setText(shopName_1);//店铺名称
                } else {
                    if (!TextUtils.isEmpty(shopName)) {
                        holder.shopName_1.setText(shopName + "");//店铺名称
                    } else {
                        holder.shopName_1.setVisibility(View.INVISIBLE);//店铺名称
                        holder.shopName_1_layout.setVisibility(View.INVISIBLE);//店铺名称
                    }
                }
                String shopName_2 = "";
                try {
                    shopName_2 = String.valueOf(((HashMap) ((HashMap) itemList.get(1)).get("shop")).get("title"));
                } catch (Exception e) {

                }
                if (!TextUtils.isEmpty(shopName_2)) {
                    holder.shopName_2.setText(shopName_2);//店铺名称
                } else {
                    if (!TextUtils.isEmpty(shopName)) {
                        holder.shopName_2.setText(shopName + "");//店铺名称
                    } else {
                        holder.shopName_2.setVisibility(View.INVISIBLE);//店铺名称
                        holder.shopName_2_layout.setVisibility(View.INVISIBLE);//店铺名称
                    }
                }
                // Each half opens the detail screen for its own map and its own parsed type.
                holder.search_result_left_layout.setOnClickListener(new MyListItemClick((HashMap) itemList.get(0), type_1));
                holder.search_result_right_layout.setOnClickListener(new MyListItemClick((HashMap) itemList.get(1), type_2));

            } else {
                // Single-card row: only the left card is filled, the right half having been made
                // invisible by onBindViewHolder.
                if (!(itemList.size() > 0 && itemList.get(0) instanceof HashMap)) {
                    return;
                }
                int type = 11;
                try {
                    type = Double.valueOf(((HashMap) itemList.get(0)).get("type") + "").intValue();
                } catch (Exception e) {

                }
                final String origin_id = String.valueOf(((HashMap) itemList.get(0)).get("origin_id"));
                // Without an id the left card is taken out of the layout.
                if (TextUtils.isEmpty(origin_id) || "null".equals(origin_id)) {
                    holder.search_result_left_layout.setVisibility(View.GONE);
                }
                String zk_final_price = String.valueOf(((HashMap) itemList.get(0)).get("zk_final_price"));
                if (!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
                    holder.search_result_yj.setText("￥" + zk_final_price);
                }
                holder.search_result_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                int paddingSize = ScreenTools.instance(mContext).dip2px(15);//间距
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - paddingSize, screenWidth - paddingSize);
                holder.thumb_1.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(45),
                        ScreenTools.instance(mContext).dip2px(15));
                imgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Same share icon placement as in the two-card row, applied to the left icon only.
                imgLayoutParams.setMargins(0, screenWidth - paddingSize - ScreenTools.instance(mContext).dip2px(25), 0, 0);
                holder.share_iamge_auto_1.setLayoutParams(imgLayoutParams);

                holder.share_iamge_auto_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type = 11;
                        try {
                            type = Double.valueOf(((HashMap) itemList.get(0)).get("type") + "").intValue();
                        } catch (Exception e) {
                        }
                        AdapterUtils.startAutoShareDialog(mContext, origin_id, String.valueOf(type));
                    }
                });
                RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .override(screenWidth, screenWidth);
                // Here the full center-crop rounded transform replaces RoundedCorners, where the
                // two-card row uses the top-only transform.
                options2 = options2.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10)));

                GlideUrl glideUrl1 = null;
                try {
                    glideUrl1 = new GlideUrl(String.valueOf(((HashMap) itemList.get(0)).get("thumb")), new LazyHeaders.Builder().build());
                } catch (Exception e) {
                }
                Glide.with(mContext).load(glideUrl1)
                        .apply(options2)
                        .override(screenWidth, screenWidth)
                        .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                        .into(holder.thumb_1);
                // Same coupon rule as the two-card row: 41 and 51 show the discount with 折, others
                // the coupon amount with 元券.
                if (type == 41 || type == 51) {
                    //唯品会 返利
                    holder.search_result_quan.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap) itemList.get(0)).get("discount"))) + "折");
                    holder.search_result_yh.setVisibility(View.GONE);//已售
                } else {
                    holder.search_result_quan.setText(((HashMap) itemList.get(0)).get("coupon_money") + "元券");
                    holder.search_result_yh.setVisibility(View.VISIBLE);//已售
                }
                // Commission shows only when present and not written as 0, 0.0 or 0.00; otherwise
                // the view is hidden until the reset at the top of the next bind.
                String commission_1 = String.valueOf(((HashMap) itemList.get(0)).get("commission_money"));
                if (!TextUtils.isEmpty(commission_1) && !"0".equals(commission_1) && !"0.0".equals(commission_1) && !"0.00".equals(commission_1)) {
                    holder.search_result_yjsy.setText("预估赚￥" + commission_1);
                } else {
                    holder.search_result_yjsy.setVisibility(View.GONE);
                }

                // A default mipmap icon is kept if the type cannot be parsed.
                int shopFormTag = R.mipmap.taobao_icon;
                try {
                    shopFormTag = setShoFormLogo(Double.valueOf(((HashMap) itemList.get(0)).get("type") + "").intValue());
                } catch (Exception e) {
                    Log.e("=", "--------error------");
                }
                String shopFormTag_text = "<div><img style='marginRight: 15px;padingBottom:3px;' src='" + shopFormTag + "'/>" + TextUtils.htmlEncode(((HashMap) itemList.get(0)).get("title") + "") + "</div>";
                holder.search_result_title.setText(Html.fromHtml(shopFormTag_text, new Html.ImageGetter() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = mContext.getResources().getDrawable(id, null);
                        d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14),
                                ScreenTools.instance(mContext).dip2px(14));
                        return d;
                    }
                }, null));
                try {
                    type = Double.valueOf(((HashMap) itemList.get(0)).get("type") + "").intValue();
                } catch (Exception e) {

                }
                holder.search_result_qhj.setText(String.valueOf(((HashMap) itemList.get(0)).get("coupon_price")));
                // For 51 and 61 the sold view ends invisible; 41 keeps the GONE set above; others
                // show the volume.
                if (type == 51 || type == 61) {
                    holder.search_result_yh.setVisibility(View.INVISIBLE);
                } else {
                    holder.search_result_yh.setText("已售:" + ((HashMap) itemList.get(0)).get("volume"));//已售
                }
                holder.search_result_left_layout.setOnClickListener(new MyListItemClick((HashMap) itemList.get(0), type));

                // Same shop name fallback as the two-card row, for the left card only.
                String shopName_1 = "";
                try {
                    shopName_1 = String.valueOf(((HashMap) ((HashMap) itemList.get(0)).get("shop")).get("title"));
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(shopName_1)) {
                    holder.shopName_1.setText(shopName_1);//店铺名称
                } else {
                    if (!TextUtils.isEmpty(shopName)) {
                        holder.shopName_1.setText(shopName + "");//店铺名称
                    } else {
                        holder.shopName_1.setVisibility(View.INVISIBLE);//店铺名称
                        holder.shopName_1_layout.setVisibility(View.INVISIBLE);//店铺名称
                    }
                }

            }
        }

        // Share icons show only when the global USER_CONFIG has FADAN_OPEN whose text is "1"; a
        // null config or any other value removes them from the layout.
        if (AppApplication.USER_CONFIG != null && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))) {
            holder.share_iamge_auto_1.setVisibility(View.VISIBLE);
            holder.share_iamge_auto_2.setVisibility(View.VISIBLE);
        } else {
            holder.share_iamge_auto_1.setVisibility(View.GONE);
            holder.share_iamge_auto_2.setVisibility(View.GONE);
        }
    }

    /**
     * Removes pending runnables from their views and every placeholder from every Broccoli, then
     * empties the view map, so the next placeholder bind of any view creates a fresh Broccoli.
     */
    public void destoryBroccoli() {
        for (View view : mTaskManager.keySet()) {
            view.removeCallbacks(mTaskManager.get(view));
        }

        for (Broccoli broccoli : mViewPlaceholderManager.values()) {
            broccoli.removeAllPlaceholders();
        }

        mViewPlaceholderManager.clear();
    }

    /**
     * Fills one list card from list.get(position). A non-map entry skips all data binding, but the
     * two icon views at the end are still made visible.
     */
    private void initListData(final int position, ViewListHolder holder) {
        // The strike-through is applied on every bind, before the entry's class is checked.
        holder.home_tuijian_sc_jiage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        if (list.get(position) instanceof HashMap) {
            final String origin_id = String.valueOf(((HashMap) list.get(position)).get("origin_id"));
            if (TextUtils.isEmpty(origin_id) || "null".equals(origin_id)) {
                // Hidden for an item with no id and shown again for any other, since views are
                // reused.
                holder.item_Layout.setVisibility(View.GONE);
            } else {
                holder.item_Layout.setVisibility(View.VISIBLE);
            }
            // Images decode at 300 by 300 px; the following transform replaces the 3 dp
            // RoundedCorners with the center-crop rounded transform of the same radius.
            RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(3)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .override(300, 300);
            options2 = options2.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(3)));
            final String thumb = String.valueOf(((HashMap) list.get(position)).get("thumb"));
            // With no thumb URL, the fallback image is shown in place of what the view last showed.
            if (!TextUtils.isEmpty(thumb) && !"null".equals(thumb)) {
                GlideUrl glideUrl = null;
                try {
                    glideUrl = new GlideUrl(thumb, new LazyHeaders.Builder().build());
                } catch (Exception e) {
                }
                Glide.with(mContext).load(glideUrl)
                        .apply(options2)
                        .override(300, 300)
                        .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                        .into(holder.goodsLogo);
            } else {
                // Loading a null model replaces any earlier request on this view, so a recycled
                // card does not go on to show the previous item's image.
                Glide.with(mContext).load((GlideUrl) null)
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .into(holder.goodsLogo);
            }
            // This local shadows the field, so the fallback below reads this.shopName explicitly.
            String shopName = "";
            try {
                shopName = String.valueOf(((HashMap) ((HashMap) list.get(position)).get("shop")).get("title"));
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(shopName)) {
                holder.shopName.setText(shopName);//店铺名称
            } else {
                if (!TextUtils.isEmpty(this.shopName)) {
                    holder.shopName.setText(this.shopName + "");//店铺名称
                } else {
                    holder.shopName.setVisibility(View.INVISIBLE);//店铺名称
                    holder.shopName_layout.setVisibility(View.INVISIBLE);//店铺名称
                }
            }

            int type = 0;
            try {
                // String.valueOf turns a missing type into "null", which fails to parse and leaves
                // 0; MyListItemClick sends 0 through its default case.
                type = Double.valueOf(String.valueOf(((HashMap) list.get(position)).get("type"))).intValue();
            } catch (Exception e) {

            }
            // Same logo-in-title technique as the grid cards, with the escaped title directly
            // after the img tag and no wrapper.
            String title = "<img src='" + setShoFormLogo(type) + "'/>" + TextUtils.htmlEncode(((HashMap) list.get(position)).get("title") + "");
            holder.goods_title.setText(Html.fromHtml(title, new Html.ImageGetter() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = mContext.getResources().getDrawable(id, null);
                    d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14),
                            ScreenTools.instance(mContext).dip2px(14));
                    return d;
                }
            }, null));
            // Coupon price is written as given, with a trailing space.
            holder.home_tuijian_jiage.setText(((HashMap) list.get(position)).get("coupon_price") + " ");

            String zk_final_price = String.valueOf(((HashMap) list.get(position)).get("zk_final_price"));
            if (!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
                holder.home_tuijian_sc_jiage.setText("￥" + zk_final_price);
            }
            // Sold volume is hidden with its space for 51 and 61 and shown otherwise; the next
            // check then removes it from layout for 41 and 51, so type 51 ends GONE.
            if (type == 51 || type == 61) {
                holder.good_yishou.setVisibility(View.INVISIBLE);
            } else {
                holder.good_yishou.setText("已售:" + ((HashMap) list.get(position)).get("volume"));//已售
                holder.good_yishou.setVisibility(View.VISIBLE);
            }

            if (type == 41 || type == 51) {
                //唯品会 返利不展示
                holder.good_yishou.setVisibility(View.GONE);//已售
                // The discount is shown here without PriceUtils.RemoveZero.
                holder.goods_coupon_money.setText(((HashMap) list.get(position)).get("discount") + "折");
            } else {
                holder.goods_coupon_money.setText(((HashMap) list.get(position)).get("coupon_money") + "元券");

            }
            String commission_1 = String.valueOf(((HashMap) list.get(position)).get("commission_money"));
            holder.yuguzhuang.setText("预估赚￥" + commission_1);
            String level_commission_money = String.valueOf(((HashMap) list.get(position)).get("level_commission_money"));
            String shopName_1 = "";
            try {
                shopName_1 = String.valueOf(((HashMap) ((HashMap) list.get(position)).get("shop")).get("title"));
            } catch (Exception e) {

            }
            // Second pass over the shop name. Unlike the first, it makes the name visible when one
            // is found, which a recycled card hidden for an earlier item needs; shopName_layout is
            // not changed here.
            if (!TextUtils.isEmpty(shopName_1)) {
                holder.shopName.setText(shopName_1);//店铺名称
                holder.shopName.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(this.shopName)) {
                    holder.shopName.setText(this.shopName + "");//店铺名称
                } else {
                    holder.shopName.setVisibility(View.INVISIBLE);//店铺名称
                }
            }
            // Opens the detail screen for this map and the type parsed above.
            holder.item_Layout.setOnClickListener(new MyListItemClick((HashMap) list.get(position), type));

            // Share passes this item's origin id and its type, parsed again when tapped.
            holder.share_iamge_auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int type = 0;
                    try {
                        type = Double.valueOf(String.valueOf(((HashMap) list.get(position)).get("type"))).intValue();
                    } catch (Exception e) {

                    }
                    AdapterUtils.startAutoShareDialog(mContext, origin_id, String.valueOf(type));
                }
            });
            // Same FADAN_OPEN rule as the grid cards.
            if (AppApplication.USER_CONFIG != null && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))) {
                holder.share_iamge_auto.setVisibility(View.VISIBLE);
            } else {
                holder.share_iamge_auto.setVisibility(View.GONE);
            }
        }
        // Both icon views are made visible on every bind, whether or not the entry was a goods
        // map.
        holder.yang_icon_text.setVisibility(View.VISIBLE);
        holder.shoLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the position as the id; RecyclerView only consults it when stable ids are enabled.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 商品Item点击事件
     */
    class MyListItemClick implements View.OnClickListener {
        /**
         * The goods map handed whole to the detail activity as the "good" extra.
         */
        private HashMap goodInfo;
        /**
         * Type code that chooses the activity in onClick.
         */
        private int type;

        public MyListItemClick(HashMap goodInfo, int type) {
            this.goodInfo = goodInfo;
            this.type = type;
        }

        /**
         * Accepts a tap only when more than 1000 ms have passed since the last accepted tap
         * anywhere in the adapter: after one accepted at 5000 ms, a tap at 5600 ms is dropped and
         * one at 6100 ms goes through. Types 11 and 12 and any unlisted code share the default
         * activity; 21, 31, 41, 51 and 61 each open their own.
         */
        @Override
        public void onClick(View view) {
            long curTime = System.currentTimeMillis();
            if (curTime - mLastClickTime > 1000) {
                mLastClickTime = curTime;
                Intent intent = new Intent();
                switch (type) {
                    case 11:
                    case 12:
                        intent.setClass(mContext, ShopTaobaoInfoactivity.class);
                        break;
                    case 21:
                        intent.setClass(mContext, ShopJingDongInfoactivity.class);
                        break;
                    case 31:
                        intent.setClass(mContext, ShopPddInfoactivity.class);
                        break;
                    case 41://唯品会
                        intent.setClass(mContext, ShopWphInfoActivity.class);
                        break;
                    case 51:
                        intent.setClass(mContext, ShopKaoLaInfoactivity.class);
                        break;
                    case 61:
                        intent.setClass(mContext, ShopSuNingInfoactivity.class);
                        break;
                    default:
                        intent.setClass(mContext, ShopTaobaoInfoactivity.class);
                }
                // HashMap implements Serializable, so the map travels as a Serializable extra.
                intent.putExtra("good", goodInfo);
                mContext.startActivity(intent);
                //从淘宝商品详情页打开时关闭当前页
                if (!((Activity) mContext instanceof MainTabAcitivity) && mContext instanceof ShopTaobaoInfoactivity) {
                    ((Activity) mContext).finish();
                }
            }
        }
    }




    /**
     * 顶部分类和轮播
     */
    class ViewTopHolder extends RecyclerView.ViewHolder {
        /**
         * Container that initTopData makes visible once the header list is non-empty.
         */
        public LinearLayout fenlei_layout;
        public BannerView bannerview;
        /**
         * Category grid whose height initTopData sets from its first measured cell.
         */
        public GridView gridView;

        public ViewTopHolder(@NonNull View itemView) {
            super(itemView);
            fenlei_layout = (LinearLayout) itemView.findViewById(R.id.fenlei_layout);
            bannerview = (BannerView) itemView.findViewById(R.id.bannerview);
            gridView = (GridView) itemView.findViewById(R.id.search_gridview);

        }
    }

    /**
     * 商品列表
     */
    class ViewListHolder extends RecyclerView.ViewHolder {
        /**
         * Original price, struck through on each bind.
         */
        public TextView home_tuijian_sc_jiage;
        public ImageView goodsLogo, form_shop_logo;
        /**
         * Share icon, shown only when FADAN_OPEN is "1".
         */
        public ImageView share_iamge_auto;
        public ImageView goods_coupon_money_bg_row, shoLogo;
        public TextView yuguzhuang;
        public TextView goods_title, home_tuijian_jiage, good_yishou, goods_coupon_money;
        public TextView shopName;
        public LinearLayout item_Layout, shopName_layout;
        public TextView yang_icon_text;
        public LinearLayout goods_coupon_money_layout;

        /**
         * Looks up the card views once per inflated view. Shop name visibility comes from
         * isShowShopName at this point; later binds may show or hide it again according to item
         * data.
         */
        public ViewListHolder(@NonNull View itemView) {
            super(itemView);
            home_tuijian_sc_jiage = (TextView) itemView.findViewById(R.id.home_tuijian_sc_jiage);
            goodsLogo = (ImageView) itemView.findViewById(R.id.goodsLogo);
            form_shop_logo = (ImageView) itemView.findViewById(R.id.form_shop_logo);
            share_iamge_auto = (ImageView) itemView.findViewById(R.id.share_iamge_auto);
            goods_coupon_money_bg_row = (ImageView) itemView.findViewById(R.id.goods_coupon_money_bg_row);
            shoLogo = (ImageView) itemView.findViewById(R.id.shoLogo);

            goods_title = (TextView) itemView.findViewById(R.id.goods_title);
            home_tuijian_jiage = (TextView) itemView.findViewById(R.id.home_tuijian_jiage);
            good_yishou = (TextView) itemView.findViewById(R.id.good_yishou);
            goods_coupon_money = (TextView) itemView.findViewById(R.id.goods_coupon_money);
            yuguzhuang = (TextView) itemView.findViewById(R.id.yuguzhuang);
            item_Layout = (LinearLayout) itemView.findViewById(R.id.item_Layout);
            shopName_layout = (LinearLayout) itemView.findViewById(R.id.shopName_layout);

            goods_coupon_money_layout = (LinearLayout) itemView.findViewById(R.id.goods_coupon_money_layout);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            yang_icon_text = (TextView) itemView.findViewById(R.id.yang_icon_text);
            if (isShowShopName) {
                //显示店铺名称
                shopName.setVisibility(View.VISIBLE);
            } else {
                //不显示店铺名称
                shopName.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 商品网格
     */
    class ViewGrideHolder extends RecyclerView.ViewHolder {
        /**
         * Numbered pairs such as thumb_1 and thumb_2 are the left and right cards; unnumbered
         * views pair with their _1 counterparts in the same way, the unnumbered one being the left
         * card.
         */
        public ImageView thumb_1, thumb_2;
        public TextView shopName_1, shopName_2;
        public TextView yang_icon_text, yang_icon_text_1;
        public TextView search_result_title, search_result_title_1, search_result_yh, search_result_yh_1;
        public TextView search_result_yjsy, search_result_yjsy_1, search_result_quan, search_result_quan_1, search_result_yj, search_result_yj_1, search_result_qhj, search_result_qhj_1;
        /**
         * Left and right card containers, shown, hidden or removed per row by onBindViewHolder and
         * initGrideData.
         */
        public RelativeLayout search_result_left_layout;
        public RelativeLayout search_result_right_layout;
        public LinearLayout shopName_1_layout, shopName_2_layout;
        public ImageView share_iamge_auto_1, share_iamge_auto_2, search_result_quan_row, search_result_quan_row_1;

        public ImageView shoLogo_1, shoLogo_2;//两个logo类型
        public ImageView shop_from, shop_from_1;

        /**
         * With isShowShopName off, only the two name layouts are made invisible; the name views
         * keep the visibility they were inflated with.
         */
        public ViewGrideHolder(@NonNull View itemView) {
            super(itemView);
            search_result_left_layout = (RelativeLayout) itemView.findViewById(R.id.search_result_left_layout);
            search_result_right_layout = (RelativeLayout) itemView.findViewById(R.id.search_result_right_layout);

            shopName_1_layout = (LinearLayout) itemView.findViewById(R.id.shopName_1_layout);
            shopName_2_layout = (LinearLayout) itemView.findViewById(R.id.shopName_2_layout);
            search_result_yj = (TextView) itemView.findViewById(R.id.search_result_yj);
            search_result_yj_1 = (TextView) itemView.findViewById(R.id.search_result_yj_1);
            yang_icon_text = (TextView) itemView.findViewById(R.id.yang_icon_text);
            yang_icon_text_1 = (TextView) itemView.findViewById(R.id.yang_icon_text_1);

            thumb_1 = (ImageView) itemView.findViewById(R.id.thumb_1);
            thumb_2 = (ImageView) itemView.findViewById(R.id.thumb_2);
            share_iamge_auto_1 = (ImageView) itemView.findViewById(R.id.share_iamge_auto_1);
            share_iamge_auto_2 = (ImageView) itemView.findViewById(R.id.share_iamge_auto_2);
            search_result_quan_row = (ImageView) itemView.findViewById(R.id.search_result_quan_row);
            search_result_quan_row_1 = (ImageView) itemView.findViewById(R.id.search_result_quan_row_1);
            shoLogo_1 = (ImageView) itemView.findViewById(R.id.shoLogo_1);
            shoLogo_2 = (ImageView) itemView.findViewById(R.id.shoLogo_2);
            search_result_quan = (TextView) itemView.findViewById(R.id.search_result_quan);
            search_result_quan_1 = (TextView) itemView.findViewById(R.id.search_result_quan_1);
            search_result_yjsy = (TextView) itemView.findViewById(R.id.search_result_yjsy);
            search_result_yjsy_1 = (TextView) itemView.findViewById(R.id.search_result_yjsy_1);
            shop_from = (ImageView) itemView.findViewById(R.id.shop_from);
            shop_from_1 = (ImageView) itemView.findViewById(R.id.shop_from_1);

            search_result_title = (TextView) itemView.findViewById(R.id.search_result_title);
            search_result_title_1 = (TextView) itemView.findViewById(R.id.search_result_title_1);
            search_result_qhj = (TextView) itemView.findViewById(R.id.search_result_qhj);
            search_result_qhj_1 = (TextView) itemView.findViewById(R.id.search_result_qhj_1);
            search_result_yh = (TextView) itemView.findViewById(R.id.search_result_yh);
            search_result_yh_1 = (TextView) itemView.findViewById(R.id.search_result_yh_1);
            shopName_1 = (TextView) itemView.findViewById(R.id.shopName_1);
            shopName_2 = (TextView) itemView.findViewById(R.id.shopName_2);
            if (isShowShopName) {
                //显示店铺名称
                shopName_1.setVisibility(View.VISIBLE);
                shopName_2.setVisibility(View.VISIBLE);
                shopName_1_layout.setVisibility(View.VISIBLE);
                shopName_2_layout.setVisibility(View.VISIBLE);
            } else {
                //不显示店铺名称
                shopName_1_layout.setVisibility(View.INVISIBLE);
                shopName_2_layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same views as a list card; the subclass exists only so onBindViewHolder can route it to
     * initProListView.
     */
    class ProListHolder extends ViewListHolder {
        public ProListHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Same views as a grid row; the subclass lets onBindViewHolder route it to
     * initProGrideListView.
     */
    class ProGridListHolder extends ViewGrideHolder {
        public ProGridListHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
