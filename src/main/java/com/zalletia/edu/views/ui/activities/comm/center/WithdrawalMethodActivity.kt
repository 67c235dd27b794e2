/*
 * Screen where the user picks a withdrawal method and returns a WeChat openId to the caller as an
 * OK result. Tapping the WeChat card reuses the user's stored openId, or runs WeChat authorization
 * through ShareManager when none is stored. The Alipay card only shows a toast. The view wiring
 * happens in initViews.
 */
package com.zalletia.edu.views.ui.activities.comm.center

import android.app.Activity
import android.support.v7.widget.CardView
import android.view.View
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalletia.edu.R
import com.zalletia.edu.share.ShareManager
import com.zalletia.edu.share.ShareRequest
import com.zalletia.edu.model.AppState
import com.zalletia.edu.model.network.ApiError
import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.views.ui.base.BaseActivity

class WithdrawalMethodActivity:BaseActivity(){
    override fun initViews() {
       // The !! throws if the layout has no view with this id.
       var cardWechat = findViewById<CardView>(R.id.cardWechart)!!
        cardWechat.setOnClickListener(){
            var user: UserDataBean = AppState.getUser()
            // A null openId becomes "", so both null and empty stored ids take the authorization
            // branch.
            val openId: String = user.getOpenId() ?: ""
            if(openId.isEmpty()){
                // No stored openId yet: authorize via WeChat to obtain one
                ShareManager.getInstance()
                        .request(hostContext as Activity)
                        .platform(0)
                        .setAuthListener(object :ShareRequest.AuthListener{
                            override fun onSuccess(platform: SHARE_MEDIA?, data: Map<String, String>?) {
                                // Reuses the launching intent as the result, so the caller's own
                                // extras come back along with openId.
                                // If data is null or has no "openid" key, the extra is stored as
                                // null but RESULT_OK is still sent.
                                intent.putExtra("openId",data?.get("openid"))
                                this@WithdrawalMethodActivity.setResult(Activity.RESULT_OK,intent)
                                finish()
                            }

                            // On failure no result is set and the activity stays open, so the user
                            // can retry; backing out gives the caller Android's default
                            // RESULT_CANCELED.
                            override fun onError(platform: SHARE_MEDIA?, code: Int, errors: ApiError?) {
                               showToastOnUiThread("微信授权失败")
                            }
                        })
                        .authorize()
            }else{
                // A stored openId is returned right away without contacting WeChat.
                intent.putExtra("openId",openId)
                this@WithdrawalMethodActivity.setResult(Activity.RESULT_OK,intent)
                finish()
            }

        }
        var cardAlipay = findViewById<CardView>(R.id.cardZhi)!!
        cardAlipay.setOnClickListener(){
            showToastOnUiThread("暂未开通,敬请期待")
        }

    }

    override fun getLayoutResId(): Int {
        // This layout must contain the cardWechart and cardZhi views that initViews looks up.
        return R.layout.activity_withdrawal_method
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun getTitleText(): String {
        return "提现方式"
    }

}
