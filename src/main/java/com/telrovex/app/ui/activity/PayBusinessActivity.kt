/*
 * Runs the pay-at-store screen: the user types an amount, can offset part of it with loyalty
 * points, and submits an encrypted payment request. initData loads the user's point balance and id
 * from preferences, then fetches the store's reduction and bonus rules, which set the two ratios
 * the amount watcher uses. Each amount edit recomputes how many points can be deducted and how
 * many would be awarded, and tapping the use button rewrites the amount and records the points
 * spent. The sure button either routes to login or calls pay, whose success opens the recharge
 * screen; onActivityResult refreshes the user after login.
 */
package com.telrovex.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.OnClick
import butterknife.Optional
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.telrovex.app.R
import com.telrovex.app.alipay.Base64
import com.telrovex.app.base.BaseActivity
import com.telrovex.app.entity.MessageEvent
import com.telrovex.app.entity.PayQrcode
import com.telrovex.app.entity.UserInfo
import com.telrovex.app.other.BindEventBus
import com.telrovex.app.other.networkcallback.JsonObjectCallback
import com.telrovex.app.util.PreferencesUtil
import com.telrovex.app.util.RSAUtils
import com.telrovex.app.util.ToastUtil
import com.telrovex.app.util.UrlUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

@BindEventBus
class PayBusinessActivity : BaseActivity() {
    override fun initView(): Int {
        return R.layout.act_paybusiness
    }

    /**
     * Request code for the login screen; onActivityResult does not compare against it and reacts
     * to any OK result.
     */
    private val GOTOLOGIN: Int = 8899
    /**
     * Points awarded per unit of money paid, addIntegral divided by sendFull; stays 0.0 until
     * storeReduction succeeds.
     */
    private var mCouponRatio = 0.0 //赠送0.0比例
    /**
     * Points deductible per unit of money, reduction divided by payFull; e.g. 10 off per 100 gives
     * 0.1.
     */
    private var mReductionRatio = 0.0 // 立减0.0比例
    private var mReductionNo = 0.0//立减0.0
    /**
     * User's point balance from the stored profile; also the cap on any deduction.
     */
    private var mCoupon = 0  // 积分
    /**
     * Points the current amount allows: amount times mReductionRatio, truncated to an Int.
     */
    private var mDeductionMoney = 0  //可抵扣多少
    /**
     * Set by the use button so the text watcher skips the recompute that the rewritten amount
     * triggers; the watcher then clears it.
     */
    private var mIsDeduction = false //是否点击了使用积分按钮
    /**
     * Points left after deducting mDeductionMoney; 0 means the balance cannot cover the full
     * deduction, so the use button spends the whole balance.
     */
    private var mSurplusCoupon = 0 //当前积分
    /**
     * Points sent with the payment; reset to 0 on every typed edit.
     */
    private var mUseCoupon = 0
    private var mUserId = ""  //用户id
    private lateinit var mStoreId: String// 商家id
    private lateinit var mInputMoney: String // 输入的金额
    private var mRed = 0
    private var mGray = 0

    /**
     * The store id comes from the "id" extra. defaultShow runs before the store rules arrive,
     * while both ratios are still zero.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_activity_actionbar_title).text = "买单"
        mRed = resources.getColor(R.color.red)
        mGray = resources.getColor(R.color.black9)
        mStoreId = intent.getStringExtra("id")

        val user: UserInfo? = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo::class.java)
        // Without a stored user, mUserId stays empty and the sure button routes to login.
        if (user != null) {
            mCoupon = user.integral
            mUserId = user.id.toString()
            mSurplusCoupon = mCoupon    // 当前积分
        }
        defaultShow()
        storeReduction(mStoreId!!)
    }

    override fun initEvent() {
        findViewById<EditText>(R.id.et_paybusiness_money).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Cleans up the typed amount, then recomputes the deduction and the bonus. Each
            // setText here fires this callback again with the corrected text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var contents: String? = findViewById<EditText>(R.id.et_paybusiness_money).text.toString()
                if (contents!!.contains(".")) {
                    // Keeps at most two decimals: "12.345" becomes "12.34" and the cursor moves to
                    // the end.
                    if (contents!!.length - 1 - contents!!.indexOf(".") > 2) {
                        contents = contents.substring(0, contents!!.indexOf(".") + 3)
                        findViewById<EditText>(R.id.et_paybusiness_money).setText(contents)
                        findViewById<EditText>(R.id.et_paybusiness_money).setSelection(contents!!.length)
                    }
                }
                // 只输入了点时，前面补0
                if (contents!!.trim().substring(0) == ".") {
                    // A lone "." becomes "0." with the cursor placed after it.
                    contents = "0" + s
                    findViewById<EditText>(R.id.et_paybusiness_money).setText(contents)
                    findViewById<EditText>(R.id.et_paybusiness_money).setSelection(2)
                }

                // 如果第一个数字为0，第二个不为点，就不允许输入
                if (contents!!.startsWith("0")) {
                    // A leading zero must be followed by "."; "05" is cut back to "0" and this
                    // pass returns, leaving the nested call to update the labels.
                    if (contents!!.trim().length > 1) {
                        contents?.substring(1, 2)?.let {
                            if (it != ".") {
                                findViewById<EditText>(R.id.et_paybusiness_money).setText(contents!!.subSequence(0, 1))
                                findViewById<EditText>(R.id.et_paybusiness_money).setSelection(1)
                                return
                            }
                        }
                    }
                }

                if (!mIsDeduction) { // 没点击使用积分
                    mUseCoupon = 0
                    mInputMoney = findViewById<EditText>(R.id.et_paybusiness_money).text.toString()
                    if (mInputMoney.length > 0) {// 如果输入了金额
                        // Example: 100 typed with ratio 0.1 gives 10 deductible points; a result
                        // like 0.9 truncates to 0 and falls through to defaultShow.
                        mDeductionMoney = (mInputMoney.toDouble() * mReductionRatio).toInt()
                        if (mDeductionMoney >= 1) {
                            // With a balance of 50 the label offers 10 and 40 remain; with a
                            // balance of 5 it offers all 5 and mSurplusCoupon becomes 0.
                            if (mCoupon >= mDeductionMoney) {//如果 用户积分 大于等于 可抵扣 金额
                                mSurplusCoupon = mCoupon - mDeductionMoney
                                findViewById<TextView>(R.id.tv_paybusiness_coupon).setTextColor(mRed)
                                findViewById<TextView>(R.id.tv_paybusiness_coupon).text = "可使用${mDeductionMoney}积分"
                                findViewById<TextView>(R.id.tv_paybusiness_use).isSelected = false
                                findViewById<TextView>(R.id.tv_paybusiness_use).isClickable = true
                            } else {
                                mSurplusCoupon = 0
                                findViewById<TextView>(R.id.tv_paybusiness_coupon).setTextColor(mRed)
                                findViewById<TextView>(R.id.tv_paybusiness_coupon).text = "可使用${mCoupon}积分"
                                findViewById<TextView>(R.id.tv_paybusiness_use).isSelected = false
                                findViewById<TextView>(R.id.tv_paybusiness_use).isClickable = true
                            }
                        } else {
                            defaultShow()
                        }
                        // Bonus for paying the full amount: 200 typed with mCouponRatio 0.05 shows
                        // 10 points. It is written after defaultShow, so that reset does not blank
                        // it.
                        findViewById<TextView>(R.id.tv_paybusiness_warning).text = "全额支付可获赠${(mInputMoney.toDouble() * mCouponRatio).toInt()}积分"
                    } else {
                        defaultShow()
                    }
                } else {
                    // This change came from the use button's own rewrite, so the flag is consumed
                    // and the deduction state is kept.
                    mIsDeduction = false
                }

            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEvent<Any>) {
        // Closes the screen when an event with code 1319721 arrives on the main thread; other
        // codes are ignored.
        if (event.code == 1319721) {
            finish()
        }
    }

    @Optional
    @OnClick(R.id.iv_activity_actionbar_left, R.id.tv_paybusiness_sure, R.id.tv_paybusiness_use)
    fun clickView(view: View) {
        when (view.id) {
            R.id.iv_activity_actionbar_left -> finish()
            R.id.tv_paybusiness_sure -> { //确定支付
                val money = findViewById<EditText>(R.id.et_paybusiness_money).text.toString()
                // Not logged in: opens login for a result instead of paying.
                if (mUserId == null || mUserId!!.isEmpty()) {
                    startActivityForResult(Intent(this, NewLoginActivity::class.java), GOTOLOGIN)
                } else if (money.isEmpty()) {
                    ToastUtil.showShort("请输入消费金额!")
                } else {
                    // The amount sent is the field's current text, which is already reduced once
                    // points have been applied.
                    pay(money.toDouble(), mUseCoupon, mUserId!!, mStoreId!!)
                }
            }
            R.id.tv_paybusiness_use -> { // 使用积分抵扣
                mIsDeduction = true
                // Example: amount 100, 10 deductible points and a balance of 5 give a surplus of
                // 0, so all 5 points are used and the field becomes 95.00; a balance of 50 uses 10
                // and shows 90.00.
                if (mSurplusCoupon == 0) {// 积分券不够扣了
                    mUseCoupon = mCoupon //使用积分显示已抵扣金额
                } else {
                    mUseCoupon = mDeductionMoney
                }
                findViewById<EditText>(R.id.et_paybusiness_money).text = SpannableStringBuilder(String.format(Locale.US, "%.2f", (mInputMoney.toDouble() - mUseCoupon)))
                findViewById<TextView>(R.id.tv_paybusiness_coupon).text = "已抵扣 ¥${mUseCoupon}"
                findViewById<EditText>(R.id.et_paybusiness_money).setSelection(findViewById<EditText>(R.id.et_paybusiness_money).text.length)
                // Marks the button as used and disables it, so points are applied once per amount;
                // typing again re-enables it through the watcher.
                findViewById<TextView>(R.id.tv_paybusiness_use).isSelected = true
                findViewById<TextView>(R.id.tv_paybusiness_use).isClickable = false
            }
        }
    }

    /**
     * Idle state for the points area, used at start and whenever the amount is empty or allows
     * less than one point; the selected look goes with the disabled button.
     */
    private fun defaultShow() {
        mDeductionMoney = 0 //默认抵扣金额0
        findViewById<TextView>(R.id.tv_paybusiness_use).isSelected = true
        findViewById<TextView>(R.id.tv_paybusiness_use).isClickable = false// 默认button点击不可以
        findViewById<TextView>(R.id.tv_paybusiness_coupon).setTextColor(mGray)
        findViewById<TextView>(R.id.tv_paybusiness_coupon).text = "当前共有${mCoupon}积分"// 默认显示积分
        findViewById<TextView>(R.id.tv_paybusiness_warning).text = ""// 默认提醒为空
    }


    /**
     * Serialises the amount, points, user and store as PayQrcode JSON, encrypts it with RSAUtils
     * and the embedded public key, Base64-encodes the result and posts it with type "android".
     */
    private fun pay(payMoney: Double, Coupon: Int, payUserId: String, storeId: String) {
        val payQrcode = PayQrcode(payMoney, Coupon, payUserId, storeId)
        val data: String = JSON.toJSONString(payQrcode)
        var encodeData: ByteArray? = null
        try {
            val byteData: ByteArray? = data.toByteArray()
            val publicKey: String = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB"
            encodeData = RSAUtils.encryptByPublicKey(byteData, publicKey)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        OkGo.post<JSONObject>(UrlUtil.getPayQrCodePaymentURL())
                .tag(this)
                .params("data", Base64.encode(encodeData))
                .params("type", "android")
                .execute(object : JsonObjectCallback(this@PayBusinessActivity) {

                    override fun onSuccess(response: Response<JSONObject>) {
                        response.body().let { body ->
                            Log.e("storePay", body.toString())
                            // Code 200 opens RechargeActivity with the server's data, a storePay
                            // flag and the amount currently shown; any other code shows the
                            // server's message.
                            when (body.getInteger("code")) {
                                200 -> {
                                    val bundle = Bundle()
                                    bundle.putString("data", body.getString("data"))
                                    bundle.putBoolean("storePay", true)
                                    bundle.putString("money", findViewById<EditText>(R.id.et_paybusiness_money).text.toString())
                                    startActivity(RechargeActivity::class.java, bundle)
                                }
                                else -> ToastUtil.showShort(body.getString("message"))
                            }
                            body.clear();
                        }
                    }
                })
    }

    /**
     * Loads the store's rules. The ratios divide reduction by payFull and addIntegral by sendFull,
     * so values of 10 and 100 give 0.1. Non-200 codes leave both ratios at 0, so no deduction is
     * offered.
     */
    private fun storeReduction(id: String) {
        OkGo.get<JSONObject>(UrlUtil.getStoreReductionURL())
                .tag(this)
                .params("storeId", id)
                .execute(object : JsonObjectCallback(this@PayBusinessActivity) {

                    override fun onSuccess(response: Response<JSONObject>) {
                        response.body().let { body ->
                            Log.e("报错", body.toString())
                            when (body.getInteger("code")) {
                                200 -> {
                                    val data: JSONObject = JSON.parseObject(body.getString("data"));
                                    mReductionNo = data.getString("reduction").toDouble()
                                    mReductionRatio = mReductionNo / data.getString("payFull").toDouble()//立减0.0
                                    findViewById<TextView>(R.id.tv_paybusiness_name).text = data.getString("storeName")
                                    mCouponRatio = data.getString("addIntegral").toDouble() / data.getString("sendFull").toDouble()//赠送0.0
                                    // Only the hint is set, so any bonus text the watcher writes
                                    // is shown in its place.
                                    findViewById<TextView>(R.id.tv_paybusiness_warning).hint = "吃喝玩乐购，消费送积分"
                                }
                                else -> {
                                }
                            }
                            body.clear();
                        }
                    }
                })
    }

    /**
     * After login returns OK, reloads the user so the next sure tap pays. The labels show the new
     * balance on the next amount edit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val user: UserInfo? = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo::class.java)
            if (user != null) {
                mCoupon = user.integral
                mUserId = user.id.toString()
                mSurplusCoupon = mCoupon    // 当前积分
            }
        }
    }
}
