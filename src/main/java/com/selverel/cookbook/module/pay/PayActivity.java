/*
 * Runs the VIP purchase flow: it loads the purchasable VIP plans into a list, lets the user pick a
 * plan and a payment channel, asks the server for an encrypted order, then hands the decrypted
 * order to Alipay, WeChat or QQ Wallet. vipType and payType hold the current choices and are read
 * when the order is built and when the reply is dispatched. The Alipay outcome comes back
 * in-process through handleResult, while WeChat and QQ outcomes arrive through the callback set on
 * the shared PayResultHolder, which is registered before each request is sent and cleared in
 * onDestroy.
 */
package com.selverel.cookbook.module.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alipay.sdk.app.PayTask;
import com.selverel.cookbook.common.utils.CryptoUtils;
import com.selverel.cookbook.common.utils.view.dialog.QqGroupDialog;
import com.selverel.cookbook.module.api.ApiConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.config.ConfigStore;
import com.alsania.base.web.WebUtils;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.base.http.ResponseCallback;
import com.alsania.japanese.word.R;
import com.zhy.http.okhttp.OkHttpUtils;

import d.f_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    private PayAdapter adapter;
    private EasyRecyclerView recyclerView;

    // VIP类型
    private int vipType;
    // 支付类型
    private int payType;

    /**
     * Created anew on each pay attempt and cancelled in both request callbacks; being
     * non-cancellable, it blocks the screen until the server answers.
     */
    private ProgressDialog progressDialog;
    /**
     * Lives only as long as this activity instance, so QQ serial numbers restart at 1 each time
     * the page is reopened.
     */
    private int serialCounter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        initViews();
        // Loading starts at once; vipType stays 0 until a loaded entity arrives flagged as
        // selected or the user taps a row.
        loadVipList();
    }

    private void initViews() {
        setupToolbar();
        setupList();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.pay_layout_toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the list, its error view whose retry button reruns loadVipList, row selection, and
     * the PayMenu whose listener feeds payType and the pay, VIP feature, feedback and QQ group
     * actions back into this activity.
     */
    private void setupList() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.pay_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.a(new com.jude.easyrecyclerview.b.a_2(DensityUtils.dp2px(this, 1.0F)));

        adapter = new PayAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);

        View errorView = LayoutInflater.from(this).inflate(R.layout.layout_loading_error, recyclerView, false);
        errorView.findViewById(R.id.loading_error_btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVipList();
            }
        });
        recyclerView.setErrorView(errorView);
        recyclerView.setProgressView(R.layout.layout_loading);

        adapter.setOnItemClickListener(new com.jude.easyrecyclerview.a.d_2.d_3() {
            @Override
            public void a(int position) {
                selectVip(position);
            }
        });

        // ItemDecoration
        adapter.a(new PayItemDecoration());

        // Menu
        PayMenu payMenu = new PayMenu();
        payMenu.setListener(new PayMenu.MenuListener() {
            @Override
            public void onPayTypeChanged(int type) {
                // Only records the channel: requestPayOrder sends it and onSuccess reads it again
                // to pick the SDK, where 0, 1 and 2 are the only values handled.
                payType = type;
            }

            @Override
            public void onPayClick() {
                checkAndStartPay();
            }

            @Override
            public void onVipFuncClick() {
                openVipFunc();
            }

            @Override
            public void onFeedbackClick() {
                FeedbackAPI.openFeedbackActivity();
            }

            @Override
            public void onQqGroupClick() {
                new QqGroupDialog(PayActivity.this).show();
            }
        });
        adapter.b(payMenu);
    }

    /**
     * Clears every entity's flag first, then marks only the tapped one and makes its vipType the
     * plan to buy; notifyDataSetChanged redraws all rows so the old highlight disappears.
     */
    private void selectVip(int position) {
        List<PayEntity> list = adapter.getAllData();
        for (PayEntity entity : list) {
            entity.setSelect(false);
        }

        vipType = adapter.getItem(position).getVipType();
        adapter.getItem(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    private void openVipFunc() {

        // TextUtils.isEmpty treats null and empty alike, so a missing config key also takes the
        // fallback and openUrl never receives null.
        String vipFuncUrl = ConfigStore.getString("vipFunc");
        if (TextUtils.isEmpty(vipFuncUrl)) {

            vipFuncUrl = "";
        }
        WebUtils.openUrl(this, vipFuncUrl);
    }

    /**
     * A logged-out user is sent to login, a long-term VIP is only told no purchase is needed, and
     * only in the remaining case is the blocking dialog shown and the order requested.
     */
    private void checkAndStartPay() {
        if (!AccountManager.isLogin((Context) this)) {
            ToastUtils.show(this, "开通VIP会员前请先登录哦~");
            AccountManager.login(this);
        } else if (AccountManager.isLongVip()) {
            ToastUtils.show(this, "长期会员无需重新开VIP会员哦~");
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("");
            progressDialog.show();

            requestPayOrder();
        }
    }

    private void requestPayOrder() {
        // Relies on a non-null current user, which holds because checkAndStartPay calls this only
        // after isLogin passed.
        MyUser user = AccountManager.getCurrentUser((Context) this);
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getObjectId());
        map.put("vipType", String.valueOf(vipType));
        map.put("payType", String.valueOf(payType));
        // userId, vipType and payType are serialised to JSON, encrypted as one string by
        // CryptoUtils, and wrapped as {"data": <ciphertext>}, so the body posted to ApiConfig.p
        // exposes none of the three fields in the clear.
        JSONObject jsonObject = new JSONObject(map);
        String data = CryptoUtils.encrypt(jsonObject.toString());
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        JSONObject payOrderObject = new JSONObject(params);

        OkHttpUtils.postString()
                .url(ApiConfig.p)
                .content(payOrderObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback<ResponseEntity>() {

                    @Override
                    public void onError() {
                        // Cancelling first means a failed request never leaves the non-cancellable
                        // dialog stuck on screen.
                        progressDialog.cancel();
                        ToastUtils.show(PayActivity.this, "出了点意外，请稍后试试~");
                    }

                    @Override
                    public void onSuccess(ResponseEntity response) {
                        progressDialog.cancel();
                        // A null response only dismisses the dialog; no toast or retry follows.
                        if (response != null) {
                            // The decrypted payload differs by channel: an order string for
                            // Alipay's payV2, or JSON whose keys payWithWeChat and payWithQQ read;
                            // any other payType shows the error toast.
                            if (payType == 0) {
                                // 支付宝支付
                                payWithAlipay(CryptoUtils.decrypt(response.getData()));
                            } else if (payType == 1) {
                                // 微信支付
                                payWithWeChat(CryptoUtils.decrypt(response.getData()));
                            } else if (payType == 2) {
                                // QQ支付
                                payWithQQ(CryptoUtils.decrypt(response.getData()));
                            } else {
                                ToastUtils.show(PayActivity.this, "出了点意外，请稍后试试~");
                            }
                        }
                    }
                });
    }

    /**
     * Wraps the Alipay call in the d.b_2.a(...) chain below: doPay turns the SDK result into a
     * Boolean, and the f_2 passed to b forwards that value to handleResult or shows a toast on a
     * Throwable.
     */
    private void payWithAlipay(final String orderInfo) {
        d.b_2.a(new d.b_2.a_2() {
            public void doPay(final f_2<? super Boolean> subscriber) {
                PayTask alipay = new PayTask(PayActivity.this);
                final boolean ret;
                // 调用支付SDK，检查支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // PayResult pulls the status out of the map payV2 returns; only the exact string
                // "9000" counts as paid, and TextUtils.equals makes a null status plain false.
                PayResult resultInfo = new PayResult(result);
                String resultStatus = resultInfo.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ret = true;
                } else {
                    ret = false;
                }

                // The Boolean goes to subscriber.a_ and then subscriber.a is called, once per
                // payment attempt.
                subscriber.a_(ret);
                subscriber.a();
            }

            @Override
            public void call(Object o) {
                // The chain hands over an untyped Object, so it is cast back to f_2 before
                // delegating to doPay.
                f_2 subscriber = (f_2) o;
                doPay(subscriber);
            }
        }).b(d.g.a_2.a())
                .a(d.a.b.a_2.a())
                .b(new f_2() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void a_(Object o) {
                        // The emitted Boolean decides between the status dialog and the failure
                        // toast.
                        handleResult((Boolean) o);
                    }

                    @Override
                    public void a(Throwable throwable) {
                        ToastUtils.show(PayActivity.this, "出了点意外，请稍后试试~");
                    }
                });
    }

    private void payWithWeChat(String json) {
        // The callback must be in the shared holder before sendReq, since the outcome comes back
        // later through PayResultHolder rather than as a return value; it captures this activity,
        // which is why onDestroy clears it.
        PayResultHolder.getInstance().setCallback(new PayResultHolder.Callback() {
            @Override
            public void onSuccess() {
                showStatusDialog();
            }

            @Override
            public void onFailure() {
                showPayFailed();
            }
        });

        try {
            // Each getString throws JSONException when its key is missing, so an incomplete order
            // skips sendReq entirely; the exception is only printed and the user sees no message.
            JSONObject orderJson = new JSONObject(json);
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("");

            PayReq request = new PayReq();
            request.appId = orderJson.getString("appid");
            request.partnerId = orderJson.getString("partnerid");
            request.prepayId = orderJson.getString("prepayid");
            request.packageValue = orderJson.getString("package");
            request.nonceStr = orderJson.getString("noncestr");
            request.timeStamp = orderJson.getString("timestamp");
            request.sign = orderJson.getString("sign");
            api.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void payWithQQ(String json) {
        // Same handoff as WeChat; setCallback runs again for each attempt, and this is the
        // callback that QQPayEntryActivity's notifySuccess or notifyFailure reaches.
        PayResultHolder.getInstance().setCallback(new PayResultHolder.Callback() {
            @Override
            public void onSuccess() {
                showStatusDialog();
            }

            @Override
            public void onFailure() {
                showPayFailed();
            }
        });
        try {
            JSONObject orderJson = new JSONObject(json);

            // appId comes from the server's order rather than a constant and is used both to
            // obtain the IOpenApi instance and inside the PayApi request.
            String appId = orderJson.getString("appId");
            IOpenApi api = OpenApiFactory.getInstance(this, appId);
            PayApi pay = new PayApi();
            pay.appId = appId;
            // The post-increment sends the current value and then raises it, so requests within
            // one activity get 1, 2, 3 and so on.
            pay.serialNumber = "" + serialCounter++;
            pay.callbackScheme = "qwalletYOURAPPID";
            pay.tokenId = orderJson.getString("tokenId");
            pay.pubAcc = "";
            pay.pubAccHint = "";
            pay.nonce = orderJson.getString("nonce");
            // Unlike nonce and signature, the timestamp comes from the device clock, converted
            // from milliseconds by integer division.
            pay.timeStamp = System.currentTimeMillis()/1000L;//请确保时间戳为秒单位
            pay.bargainorId = orderJson.getString("bargainorId");
            pay.sig = orderJson.getString("sign");
            pay.sigType = orderJson.getString("signType");
            // execApi runs only when mobile QQ is installed and reports support for the "pay" API;
            // otherwise the user just gets a toast.
            if (api.isMobileQQInstalled() && api.isMobileQQSupportApi("pay")) {
                api.execApi(pay);
            } else {
                ToastUtils.show(this, "您的QQ不支持支付功能~");
            }
        } catch (JSONException e) {
            ToastUtils.show(this, "");
        }
    }

    /**
     * Used only by the Alipay path; WeChat and QQ reach the same two outcomes through their
     * PayResultHolder callbacks.
     */
    private void handleResult(boolean result) {
        if (result) {
            showStatusDialog();
        } else {
            showPayFailed();
        }
    }

    /**
     * Shown after a payment reported as successful: the dialog warns that VIP activation may lag,
     * and its button refreshes the user through AccountManager.refreshUser and closes this page.
     */
    private void showStatusDialog() {
        ToastUtils.show(this, "");
        new android.support.v7.app.b_2.a_2(this)
                .a(false)
                .a("")
                .b("VIP会员开通可能有一定延时，如支付成功1小时后未开通VIP会员，请尝试重新登录，若还未开通，请加官方QQ群@小林处理。\nTips:在'个人中心'点击'我的资料'或重新打开APP或重新登录帐号，可查看VIP会员开通状态！")
                .a("查看开通状态", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AccountManager.refreshUser(PayActivity.this);
                        finish();
                    }
                }).c();
    }

    private void showPayFailed() {
        ToastUtils.show(this, "");
    }

    @Override
    protected void onDestroy() {
        // Setting the holder's callback to null drops the anonymous callbacks that capture this
        // activity, so the holder no longer references a destroyed screen.
        PayResultHolder.getInstance().setCallback(null);
        super.onDestroy();
    }

    /**
     * Fetches the VIP plans from ApiConfig.o with both Map arguments null; each callback checks
     * isFinishing so no views are touched once the activity is closing.
     */
    private void loadVipList() {
        recyclerView.c();
        HttpClient.get(ApiConfig.o, (Map) null, (Map) null, new ListCallback<PayEntity>() {
            @Override
            public void onError(ApiError error) {
                if (!isFinishing()) {
                    recyclerView.a();
                }
            }

            @Override
            public void onSuccess(List<PayEntity> response) {
                if (!isFinishing()) {
                    // If the server flags several entities, the last flagged one sets vipType; if
                    // none is flagged, vipType keeps its current value.
                    for (PayEntity entity : response) {
                        if (entity.isSelect()) {
                            vipType = entity.getVipType();
                        }
                    }

                    // addAll appends to whatever the adapter already holds, then
                    // notifyDataSetChanged redraws the list.
                    adapter.addAll(response);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens the page with a bare Intent; the page fetches its own plan list, so callers pass
     * nothing.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PayActivity.class));
    }
}
