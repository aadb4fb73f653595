/*
 * Builds the share screen for one item read from the "obj" extra. initGoods fills the price,
 * coupon, commission and link views and sets the text toggles, then initImages lists a poster from
 * the service followed by the item's images. A parallel checked list records which images are
 * picked. Copy actions write text built from the four toggles to the clipboard. Saving downloads
 * the picked images on a background thread and posts the result to the main-thread handler.
 * Sharing to an installed app also inserts them into the media store and sends them with the text
 * in one multi-item intent.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.PackageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 分享商品：extras obj（商品，含 small_images、description、commission_money、coupon_url，淘宝还有 tbk_pwd）、
 * type（1 图片分享）、goodurl（京东的推广短链）。第一张图是服务器按商品生成的分享海报，其后是商品图；
 * 勾选要分享的图，勾选文案里要带的部分，复制文案、保存图片，或交给微信、QQ；开启发单时还可交给发单队列。
 */
public class ShareActivityV3_2 extends BaseActivity {

    public RecyclerView listView;
    public TextView title, tv_before_price, tv_after_price, tishi, coupon_money_txt;
    public RelativeLayout top_coupon_money_layout;
    public TextView zaisheng_left_txt, zaisheng_txt, downloadpath_left_txt, downloadpath_txt, lingquan_txt, tuijian_txt, selectImg_txt, qq_kongjian_txt;
    public Button cope_tkl;
    public LinearLayout show_path_box_layout, zaisheng_layout, downloadpath_layout, tishi_layout, tuijian_layout, quanxuan_layout;
    public LinearLayout tkl_checkbox_layout, show_tjwa_box_layout, share_layout, fadan_layout;
    public CheckBox quanxuan_box;
    public ScrollView scrollview_layout;
    public ImageView qq_kongjian_img;

    /**
     * Not null after onCreate: a missing extra becomes an empty map, so value() returns "" for
     * every key.
     */
    private HashMap goods;
    /**
     * images[i] and checked[i] describe the same card; both lists are filled only in initImages,
     * which keeps them equal in length.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<Boolean> checked = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private String tkl = "", link = "";
    /**
     * All start true, but initGoods turns off withPath, withTkl and withTjwa when their content is
     * empty; withShouyi stays on.
     */
    private boolean withShouyi = true, withPath = true, withTkl = true, withTjwa = true;
    /**
     * Built on the main thread with the activity, so runnables posted from the save thread run on
     * the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivityv3_2_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        goods = (HashMap) getIntent().getSerializableExtra("obj");
        if (goods == null) {
            goods = new HashMap();
        }
        initGoods();
        initImages();
        // The group-send block appears only when the global user config has FADAN_OPEN equal to
        // "1".
        fadan_layout.setVisibility(AppApplication.USER_CONFIG != null
                && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN"))) ? View.VISIBLE : View.GONE);
        quanxuan_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // showSelected calls setChecked(allChecked()), which fires this listener again.
                // The comparison turns that call into a no-op. E.g. with 3 of 3 images ticked,
                // unticking one sets the box to false while allChecked() is false too, so the
                // other two stay ticked instead of all being cleared.
                if (isChecked != allChecked()) {
                    for (int i = 0; i < checked.size(); i++) {
                        checked.set(i, isChecked);
                    }
                    adapter.notifyDataSetChanged();
                    showSelected();
                }
            }
        });
        quanxuan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanxuan_box.toggle();
            }
        });
    }

    /**
     * A missing key, a stored null and the literal string "null" all come back as "", so callers
     * can test with TextUtils.isEmpty.
     */
    private String value(String key) {
        String value = String.valueOf(goods.get(key));
        return "null".equals(value) ? "" : value;
    }

    /**
     * Only these exact spellings count as no coupon; e.g. "0.000" or "0.5" still show the coupon
     * badge.
     */
    private static boolean noCoupon(String money) {
        return TextUtils.isEmpty(money) || "0".equals(money) || "0.0".equals(money) || "0.00".equals(money);
    }

    private void initGoods() {
        title.setText(value("title"));
        tv_after_price.setText("券后￥" + value("coupon_price"));
        String price = value("zk_final_price");
        // The struck-through price prefers zk_final_price and falls back to origin_price.
        tv_before_price.setText("原价￥" + (TextUtils.isEmpty(price) ? value("origin_price") : price));
        tv_before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        coupon_money_txt.setText(value("coupon_money") + "元券");
        top_coupon_money_layout.setVisibility(noCoupon(value("coupon_money")) ? View.GONE : View.VISIBLE);
        tishi.setText("好友通过你分享的链接下单，你预计可得奖励￥" + value("commission_money"));
        tishi_layout.setVisibility(TextUtils.isEmpty(value("commission_money")) ? View.GONE : View.VISIBLE);

        tuijian_txt.setText(value("description"));
        // The recommendation row and its toggle both follow description: when it is empty, the row
        // is hidden and left out of the text.
        show_tjwa_box_layout.setVisibility(TextUtils.isEmpty(value("description")) ? View.GONE : View.VISIBLE);
        withTjwa = !TextUtils.isEmpty(value("description"));
        zaisheng_txt.setText("￥" + value("commission_money"));
        // The link comes from the goodurl extra, then coupon_url, then goods_link. It feeds the
        // text and the poster request in initImages, so initGoods must run first.
        link = TextUtils.isEmpty(getIntent().getStringExtra("goodurl")) ? value("coupon_url") : getIntent().getStringExtra("goodurl");
        if (TextUtils.isEmpty(link)) {
            link = value("goods_link");
        }
        downloadpath_txt.setText(link);
        show_path_box_layout.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
        withPath = !TextUtils.isEmpty(link);
        // An empty tbk_pwd hides both the checkbox row and the copy button and drops that line
        // from the text.
        tkl = value("tbk_pwd");
        lingquan_txt.setText("【淘口令】" + tkl);
        tkl_checkbox_layout.setVisibility(TextUtils.isEmpty(tkl) ? View.GONE : View.VISIBLE);
        cope_tkl.setVisibility(TextUtils.isEmpty(tkl) ? View.GONE : View.VISIBLE);
        withTkl = !TextUtils.isEmpty(tkl);
        showText();
    }

    /**
     * 分享海报（服务器按商品生成）在前，其后是商品图；默认只选海报
     */
    private void initImages() {
        // The string returned here becomes image 0 and is loaded by Glide and downloaded exactly
        // like the item's own images.
        String poster = GoodService.getInstance(this).getShareIamge(value("origin_id"), link, value("type"), value("title"),
                value("thumb"), value("coupon_money"), value("coupon_price"), value("origin_price"),
                String.valueOf(SharedPreferencesUtils.get(this, "USERID", "")), "", value("volume"));
        images.add(poster);
        // A small_images list wins; otherwise the thumb alone is added when it is non-empty.
        if (goods.get("small_images") instanceof ArrayList) {
            for (Object image : (ArrayList) goods.get("small_images")) {
                images.add(String.valueOf(image));
            }
        } else if (!TextUtils.isEmpty(value("thumb"))) {
            images.add(value("thumb"));
        }
        // Only the poster starts ticked; e.g. poster plus 4 images gives [true, false, false,
        // false, false].
        for (int i = 0; i < images.size(); i++) {
            checked.add(i == 0);
        }
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shareactivity_img_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                Glide.with(ShareActivityV3_2.this).load(images.get(position)).into((ImageView) holder.itemView.findViewById(R.id.share_img));
                ((CheckBox) holder.itemView.findViewById(R.id.share_img_box)).setChecked(checked.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time rather than the one captured at bind
                        // time.
                        int index = holder.getAdapterPosition();
                        checked.set(index, !checked.get(index));
                        // Redraws only this card, then updates the count label and the select-all
                        // box.
                        notifyItemChanged(index);
                        showSelected();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        };
        listView.setAdapter(adapter);
        showSelected();
    }

    private boolean allChecked() {
        // True when no entry is false, which includes an empty list.
        return !checked.contains(false);
    }

    private ArrayList<String> selectedImages() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (checked.get(i)) {
                selected.add(images.get(i));
            }
        }
        return selected;
    }

    private void showSelected() {
        selectImg_txt.setText("已选" + selectedImages().size() + "张");
        // Setting the box here fires its listener, which the guard in onCreate leaves without
        // effect.
        quanxuan_box.setChecked(allChecked());
    }

    /**
     * 文案中的各部分随勾选显示或隐藏
     */
    public void onCheckBoxCheckedChanged(CompoundButton button, boolean isChecked) {
        // Any id other than these four leaves the flags as they are but still reapplies the
        // visibilities.
        switch (button.getId()) {
            case R.id.show_shouyi_box:
                withShouyi = isChecked;
                break;
            case R.id.show_path_box:
                withPath = isChecked;
                break;
            case R.id.show_tkl_box:
                withTkl = isChecked;
                break;
            case R.id.show_tjwa_box:
                withTjwa = isChecked;
                break;
        }
        showText();
    }

    /**
     * Only visibility changes here; the text itself is built on demand by shareText from the same
     * flags.
     */
    private void showText() {
        zaisheng_layout.setVisibility(withShouyi ? View.VISIBLE : View.GONE);
        downloadpath_layout.setVisibility(withPath ? View.VISIBLE : View.GONE);
        lingquan_txt.setVisibility(withTkl ? View.VISIBLE : View.GONE);
        tuijian_layout.setVisibility(withTjwa ? View.VISIBLE : View.GONE);
    }

    /**
     * 要分享的文案：标题、价格，再加勾选的推荐语、再省、链接和淘口令
     */
    String shareText() {
        StringBuilder text = new StringBuilder(value("title"));
        // Uses the displayed price minus its label, so the ￥ sign stays; e.g. "原价￥59" gives "￥59".
        text.append("\n【原价】").append(tv_before_price.getText().toString().replace("原价", ""));
        text.append("\n【券后价】￥").append(value("coupon_price"));
        if (withTjwa) {
            text.append("\n【推荐理由】").append(value("description"));
        }
        if (withShouyi) {
            // Uses the displayed label and amount, so the line reads the left label followed by
            // "￥" and commission_money.
            text.append("\n").append(zaisheng_left_txt.getText()).append(zaisheng_txt.getText());
        }
        if (withPath) {
            text.append("\n").append(downloadpath_left_txt.getText()).append(link);
        }
        if (withTkl) {
            // The shown text already carries the 【淘口令】 prefix set in initGoods.
            text.append("\n").append(lingquan_txt.getText());
        }
        return text.toString();
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; the "text" label is not part of what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void onFuzhiClick() {
        copy(shareText());
        ToastUtils.showCenter(this, "文案已复制");
    }

    public void cope_tkl() {
        copy(tkl);
        ToastUtils.showCenter(this, "淘口令已复制");
    }

    public void shareLayoutClick(View view) {
        // Unlike value(), String.valueOf here passes a missing origin_id or type on as "null".
        String id = String.valueOf(goods.get("origin_id"));
        String type = String.valueOf(goods.get("type"));
        switch (view.getId()) {
            case R.id.auto_send_pyq_layout:
                ShoppingDetailShareUtils.autoSendPyq(this, id, type);
                return;
            case R.id.auto_send_chadui_layout:
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this, id, type, "1");
                return;
            case R.id.auto_send_paidui_layout:
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this, id, type, "2");
                return;
            case R.id.weinxin_layout:
            // Both buttons in each pair go to the same app share with the same content.
            case R.id.pyq_layout:
                shareTo("com.tencent.mm", "微信");
                return;
            case R.id.qq_layout:
            case R.id.qqkongjian_layout:
                shareTo("com.tencent.mobileqq", "QQ");
                return;
            case R.id.down_copy_wenan_layout:
                copy(shareText());
                // A null package means save only, ending in a count toast rather than a share.
                saveImages(null);
                return;
            case R.id.bc_layout:
                saveImages(null);
                return;
        }
    }

    /**
     * 文案放进剪贴板，选中的图存到手机后交给该应用（没装时提示）
     */
    private void shareTo(final String packageName, String appName) {
        // Returns before touching the clipboard or storage when the app is not installed.
        if (!PackageUtils.checkPackage(this, packageName)) {
            ToastUtils.showCenter(this, "请先安装" + appName);
            return;
        }
        copy(shareText());
        saveImages(packageName);
    }

    /**
     * 在后台下载选中的图存到手机；packageName 不为空时存好后把图交给该应用
     */
    private void saveImages(final String packageName) {
        final ArrayList<String> selected = selectedImages();
        // Checked before any toast or thread, so nothing starts with zero images picked.
        if (selected.isEmpty()) {
            ToastUtils.showCenter(this, "请至少选择一张图片");
            return;
        }
        ToastUtils.showCenter(this, "正在保存图片...");
        // The application context is used from the worker thread and in toasts that may show after
        // this activity ends.
        final Context context = getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < selected.size(); i++) {
                    // Downloads run one after another on this thread; the timestamp plus index
                    // keeps names distinct within a batch, and a null path counts as a failed
                    // image.
                    String path = Tools.saveImageToSdCard(context, selected.get(i), "share_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    if (path != null) {
                        paths.add(path);
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paths.isEmpty()) {
                            ToastUtils.showCenter(context, "图片保存失败");
                        } else if (packageName == null) {
                            // E.g. 3 picked and 2 saved shows "已保存2张图片，1张失败".
                            ToastUtils.showCenter(context, "已保存" + paths.size() + "张图片" + (selected.size() > paths.size() ? "，" + (selected.size() - paths.size()) + "张失败" : ""));
                        } else {
                            sendImages(packageName, paths);
                        }
                    }
                });
            }
        }.start();
    }

    private void sendImages(String packageName, ArrayList<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            try {
                // Inserting into the media store yields content URIs the target app can open; a
                // null result or an exception drops that file.
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), path, null, null);
                if (uri != null) {
                    uris.add(Uri.parse(uri));
                }
            } catch (Exception e) {
            }
        }
        if (uris.isEmpty()) {
            ToastUtils.showCenter(this, "图片保存失败");
            return;
        }
        // Reports how many failed and still shares the rest.
        if (uris.size() < paths.size()) {
            ToastUtils.showCenter(this, (paths.size() - uris.size()) + "张图片保存失败");
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // Limits the intent to that package; startActivity throws when it has no matching
        // activity, caught below.
        intent.setPackage(packageName);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The text is rebuilt from the current toggles, the same text that was just copied.
        intent.putExtra(Intent.EXTRA_TEXT, shareText());
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showCenter(this, "分享失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Drops result runnables not yet run so they do not touch this activity after it ends.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
