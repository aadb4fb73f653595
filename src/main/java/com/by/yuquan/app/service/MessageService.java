package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 消息与任务：消息类型及条数、签到与任务信息、任务上报、领取奖励、签到。
 */
public class MessageService extends BaseService {

    private MessageService(Context context) {
        super(context);
    }

    public static MessageService getInstance(Context context) {
        return new MessageService(context);
    }

    /** 各类型消息条数 [{type, all_total}] */
    public void getMsgList(OnLoadListener<HashMap> listener) {
        get("/api/messages/types", params(), listener);
    }

    /** 签到与任务 {user, info, statusInfo} */
    public void getTaskMessage(OnLoadListener<HashMap> listener) {
        get("/api/tasks", params(), listener);
    }

    /** 上报完成一次任务；type 为 "everyday" 或 "sprog"，id 从 1 起 */
    public void workTask(String type, String id, OnLoadListener<HashMap> listener) {
        post("/api/tasks/work", params("type", type, "id", id), listener);
    }

    /** 领取任务奖励 */
    public void taskDraw(String type, String id, OnLoadListener<HashMap> listener) {
        post("/api/tasks/draw", params("type", type, "id", id), listener);
    }

    /** 今日签到 {price 本次所得, isNum 连续天数, credit1 积分} */
    public void signIn(OnLoadListener<HashMap> listener) {
        post("/api/tasks/sign", params(), listener);
    }

    /** 激励视频的奖励：广告所带的 extra（{id, type, sign_type "point"} 任务一轮，或 {sign_type "sign"} 今日签到翻倍） */
    public void adReward(String extra, OnLoadListener<HashMap> listener) {
        post("/api/ad/reward", params("extra", extra), listener);
    }
}
