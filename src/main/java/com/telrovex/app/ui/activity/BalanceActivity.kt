/*
 * Shows a balance amount handed in by the caller and a paged list of balance records loaded from
 * the server. initData reads the amount from the intent and the user id and type from preferences.
 * It binds the adapter to the shared list, then loads page 1. Pull-to-refresh clears the list and
 * restarts at page 1, while load-more asks for the next page. Both go through queryCommission,
 * whose callbacks append records and end the matching refresh or load-more animation through
 * setRefreshOrLoadmoreState. The withdraw button opens ForwardActivity with the same amount.
 */
package com.telrovex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick
import butterknife.Optional

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kline.kline.adapter.BanlanceAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telrovex.app.R
import com.telrovex.app.base.BaseActivity
import com.telrovex.app.entity.BanlanceDetail
import com.telrovex.app.entity.UserInfo
import com.telrovex.app.other.networkcallback.JsonObjectCallback
import com.telrovex.app.util.PreferencesUtil
import com.telrovex.app.util.StatusBarCompat
import com.telrovex.app.util.StatusBarUtil
import com.telrovex.app.util.ToastUtil
import com.telrovex.app.util.UrlUtil

import kotlinx.android.synthetic.main.act_balance.*

/**
 * Description：余额详情页面
 */
class BalanceActivity : BaseActivity() {

    lateinit var mBanlanceAdapter: BanlanceAdapter
    private var mMoney: Double = 0.0
    private var mUserType: Int = 0

    // The adapter is built with this same list object, so rows are changed in place and followed
    // by notifyDataSetChanged; assigning a new list here would leave the adapter on the old one.
    var mBanlanceList: MutableList<BanlanceDetail> = ArrayList()  // 余额详情List

    // Sent as the "start" parameter and counted from 1: refresh resets it to 1, and each load-more
    // raises it by one before the request.
    private var mPageNumber: Int = 1    // 页码
    // True for the first load and for refresh, false for load-more; the callbacks use it to pick
    // which animation to finish.
    private var mUpOrDown: Boolean = true   // 刷新或者加载更多
    private var mUserId: String = ""


    override fun initView(): Int {
        return R.layout.act_balance
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_activity_actionbar_title.text = "余额"

        // 为SmartRefreshLayout设置header样式
        srl_balance_refresh.setRefreshHeader(ClassicsHeader(this))
        srl_balance_refresh.setRefreshFooter(ClassicsFooter(this))

        // 接收上级的金额数据
        mMoney = intent.getDoubleExtra("money", 0.0)
        // Falls back to 0.0 when the extra is absent; two decimals, so 12.5 shows as "¥ 12.50".
        tv_balance_balance.text = "¥ ${String.format("%.2f", mMoney)}"

        mBanlanceAdapter = BanlanceAdapter(R.layout.item_banlace_detail, mBanlanceList)
        rv_balance_list.layoutManager = LinearLayoutManager(this)
        rv_balance_list.adapter = mBanlanceAdapter

        // The stored user is read as JSON under key "u" and parsed into UserInfo; its id goes to
        // the request as a string.
        val userStr: String = PreferencesUtil.getString("u", true)
        val userInfo: UserInfo = JSON.parseObject(userStr, UserInfo::class.java)
        mUserId = userInfo.id.toString()
        mUserType = userInfo.userType

        queryCommission(mUserId, mPageNumber, mUpOrDown)

        StatusBarCompat.translucentStatusBar(this, false)
        StatusBarUtil.setImmersiveStatusBar(this, true)
    }

    override fun initEvent() {
        srl_balance_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                mUpOrDown = true
                mPageNumber = 1
                // Emptying the list before the request makes page 1 replace the old rows instead
                // of being appended after them.
                if (mBanlanceList.size > 0){
                    mBanlanceList.clear()
                    mBanlanceAdapter.notifyDataSetChanged()
                }
                queryCommission(mUserId, mPageNumber, mUpOrDown)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                mUpOrDown = false
                // The prefix increment advances the page before the call, so after the first page
                // the request asks for page 2.
                queryCommission(mUserId, ++mPageNumber, mUpOrDown)
            }
        })
    }

    @OnClick(R.id.iv_activity_actionbar_left, R.id.tv_balance_forward)
    @Optional
    fun clickView(view: View) {
        when (view.id) {
            R.id.iv_activity_actionbar_left -> {
                finish()
            }
            R.id.tv_balance_forward -> {
                // 提现操作
                if (mUserType == 1){
                    // 运营商暂不支持提现！
                    ToastUtil.showShort("运营商暂不支持提现! ")
                }else{
                    startActivity(
                        Intent(this, ForwardActivity::class.java).putExtra("money", mMoney)
                    )
                }
            }
        }
    }

    /**
     * 查询余额详情
     */
    private fun queryCommission(userId: String, pageNumber: Int, upOrDown: Boolean) {
        // Page size is fixed at 10 records per request, and the request is tagged with this
        // activity.
        OkGo.get<JSONObject>(UrlUtil.getQueryCommissionURL())
            .tag(this)
            .params("userId", userId)
            .params("start", pageNumber)
            .params("pageSize", 10)
            .execute(object : JsonObjectCallback(this) {

                override fun onSuccess(response: Response<JSONObject>) {
                    // 设置刷新或者加载更多的状态
                    setRefreshOrLoadmoreState(upOrDown, true)
                    var data = response.body()
                    Logger.d(data)
                    val status = data.getInteger("code")
                    // Only code 200 touches the list; any other code leaves the rows as they were.
                    if (status != null && status.toInt() == 200) {
                        data = JSON.parseObject(data.getString("data"))
                        // The server's nextPage flag turns load-more on or off, so the footer
                        // stops once the last page arrives.
                        srl_balance_refresh.setEnableLoadMore(data.getBoolean("nextPage"))
                        if (data.containsKey("result")) {
                            val recordList = JSON.parseArray(data.getString("result"))
                            // Each record is turned back into text and parsed as a BanlanceDetail,
                            // then appended in server order after the rows already shown.
                            for (record in recordList) {
                                mBanlanceList.add(
                                    JSON.parseObject(record.toString(), BanlanceDetail::class.java)
                                )
                            }
                            mBanlanceAdapter.notifyDataSetChanged()
                            recordList.clear()
                        }
                    }
                    data.clear()
                    data = null
                }

                // A failed request leaves the list and page number unchanged and finishes the
                // animation as failed.
                override fun onError(response: Response<JSONObject>?) {
                    super.onError(response)
                    // 设置刷新或者加载更多的状态
                    setRefreshOrLoadmoreState(upOrDown, false)
                }
            })
    }

    /**
     * 设置刷新或者加载更多的状态
     */
    internal fun setRefreshOrLoadmoreState(upOrDown: Boolean, successOrFailure: Boolean) {
        // True ends the refresh header and false ends the load-more footer, with successOrFailure
        // passed on as the success flag.
        if (upOrDown) {
            srl_balance_refresh.finishRefresh(successOrFailure)
        } else {
            srl_balance_refresh.finishLoadMore(successOrFailure)
        }
    }
}
