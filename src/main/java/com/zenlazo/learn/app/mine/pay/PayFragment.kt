/*
 * Runs the VIP purchase screen: the offers from PayViewModel in a list with a header and footer, a
 * payment-type switch and a submit button in the footer. pay() asks the view model for an order,
 * then either runs Alipay's PayTask off the main thread or sends a WeChat PayReq built from the
 * order JSON. The Alipay outcome is posted to payResult and WeChat's to the app-wide wxPayResult;
 * both are observed through LoadingObserver. loginData's answer closes the checking dialog and
 * reports membership from AccountHelper.
 */
package com.zenlazo.learn.app.mine.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.base.activity.LoadingObserver
import app.ui3.ViewActionListener
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.sdk.app.PayTask
import com.kingja.loadsir.core.LoadService
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FooterPayBinding
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.HeaderPayBinding
import fragment.DataStateObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The VIP centre: the offers from the server, the payment type (Alipay or WeChat) and the pay
 * button. A payment the SDK reports paid shows the checking dialog and reloads the account five
 * seconds later; the server alone decides whether it became a member.
 */
class PayFragment : BaseLoadingFragment<PayViewModel, FragmentListBinding>() {

    /**
     * Set in initView by bindLoadSir; its retry callback shows loading and fetches the offers
     * again.
     */
    lateinit var loadsir: LoadService<Any>

    val adapter = PayAdapter()

    /**
     * Scoped to this fragment by viewModels(); only its loginData is observed here.
     */
    val accountViewModel: AccountViewModel by viewModels()

    /** The "checking membership" dialog shown after a payment. */
    var dialog: MaterialDialog? = null

    /**
     * Only the inflated roots are kept. The footer binding itself lives on only in initView's
     * click lambdas.
     */
    lateinit var headView: View

    lateinit var footerView: View

    override fun createObserver() {
        mViewModel.payInfoDataState.observe(viewLifecycleOwner, DataStateObserver(this, 2))
        mViewModel.payResult.observe(viewLifecycleOwner, LoadingObserver(this, 1))
        appViewModel.wxPayResult.observe(viewLifecycleOwner, LoadingObserver(this, 1))
        // Any answer, success or error, first dismisses the checking dialog. On success, the toast
        // then says whether AccountHelper now reports a member.
        accountViewModel.loginData.observe(viewLifecycleOwner) { result ->
            dialog?.dismiss()
            parseState(result, {
                showFragmentToast(if (AccountHelper.isMember()) "会员已开通" else "暂未查询到开通状态")
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val footer = FooterPayBinding.inflate(layoutInflater)
        headView = HeaderPayBinding.inflate(layoutInflater).root
        footerView = footer.root
        binding!!.run {
            toolbar.setupToolbar("开通会员") { findNavController().navigateUp() }
            // Pull-to-refresh is off, so the offers reload only through the LoadSir retry or
            // initListener.
            swipeRefresh.isEnabled = false
            loadsir = recycler.bindLoadSir {
                loadsir.showLoading()
                mViewModel.getPayInfo()
            }
            recycler.setupRecycler(LinearLayoutManager(context), adapter)
        }
        adapter.setOnItemClickListener(ViewActionListener(this, 17))
        // Applies the view model's payType (1, WeChat, unless changed) so the footer matches it
        // when the view is recreated.
        choosePayType(footer, mViewModel.payType)
        footer.footerPayLayoutAlipay.setOnClickListener { choosePayType(footer, 0) }
        footer.footerPayLayoutWx.setOnClickListener { choosePayType(footer, 1) }
        footer.footerPayBtnSubmit.setOnClickListener { pay() }
    }

    override fun initListener() {
        // The adapter is a fragment field, so coming back to this screen with offers already
        // listed does not fetch them again.
        if (adapter.data.isEmpty()) {
            loadsir.showLoading()
            mViewModel.getPayInfo()
        }
    }

    private fun choosePayType(footer: FooterPayBinding, payType: Int) {
        mViewModel.payType = payType
        footer.footerPayImgAlipay.isSelected = payType == 0
        footer.footerPayImgWx.isSelected = payType == 1
    }

    /** Orders the chosen offer for the logged-in account and hands the order to the payment SDK. */
    private fun pay() = runIfLoggedIn(findNavController()) {
        mViewModel.createOrder { order ->
            if (mViewModel.payType == 0) {
                lifecycleScope.launch {
                    // payV2 blocks until Alipay finishes, hence the IO dispatcher. The result is
                    // then posted back on lifecycleScope's main thread.
                    val result = withContext(Dispatchers.IO) { PayTask(requireActivity()).payV2(order.info, true) }
                    // Only resultStatus "9000" counts as paid; any other status, or a missing key,
                    // posts false.
                    mViewModel.payResult.value = result["resultStatus"] == "9000"
                }
            } else {
                // For WeChat, order.info is a JSON object. getString throws JSONException if any
                // of the seven keys is missing.
                val json = JSONObject(order.info)
                val request = PayReq().apply {
                    appId = json.getString("appid")
                    partnerId = json.getString("partnerid")
                    prepayId = json.getString("prepayid")
                    packageValue = json.getString("package")
                    nonceStr = json.getString("noncestr")
                    timeStamp = json.getString("timestamp")
                    sign = json.getString("sign")
                }
                // The outcome comes back through WXPayEntryActivity; a request WeChat never got is unpaid.
                if (!WXAPIFactory.createWXAPI(requireContext(), request.appId).sendReq(request)) {
                    mViewModel.payResult.value = false
                }
            }
        }
    }
}
