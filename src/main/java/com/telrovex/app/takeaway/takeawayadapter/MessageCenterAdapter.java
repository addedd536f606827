/*
 * Maps each message-centre entry's type to a title, an icon, the latest text and an unread count
 * taken from that type's own getters, then writes all four into the row. The count is capped for
 * display, and the badge shows only when it is above zero.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MessageCenter;

import java.util.List;

/**
 * Rows of the message centre: customer service (type 5), articles (0), notices (1), logistics (2)
 * and interactions (3), each with its latest message and its unread count (hidden at 0).
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenter, BaseViewHolder> {

    public MessageCenterAdapter(int layoutResId, List<MessageCenter> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenter item) {
        String name;
        String content;
        Integer number;
        int icon;
        // Types 0 to 3 read their own fields; any other type, not just 5, falls to the
        // customer-service row with a fixed prompt and the kefu count.
        switch (item.getMessageType()) {
            case 0:
                name = "资讯消息";
                content = item.getArticleMessage();
                number = item.getArticleMessageNumber();
                icon = R.drawable.message_icon_article;
                break;
            case 1:
                name = "通知消息";
                content = item.getNoticeMessage();
                number = item.getNoticeMessageNumber();
                icon = R.drawable.message_icon_notice;
                break;
            case 2:
                name = "物流消息";
                content = item.getLogisticsMessage();
                number = item.getLogisticsMessageNumber();
                icon = R.drawable.message_icon_logistics;
                break;
            case 3:
                name = "互动消息";
                content = item.getInteractionMessage();
                number = item.getInteractionMessageNumber();
                icon = R.drawable.message_icon_interaction;
                break;
            default:
                name = "在线客服";
                content = "有问题请咨询客服";
                number = item.getKefuNumber();
                icon = R.drawable.message_icon_kefu;
                break;
        }
        // A null count is treated as 0, which also hides the badge below.
        int count = number == null ? 0 : number;
        // Empty or null content reads "暂无消息"; a count of 150 shows "99+", 7 shows "7", and 0 turns
        // the badge off.
        helper.setImageResource(R.id.iv_message_icon, icon)
                .setText(R.id.tv_message_name, name)
                .setText(R.id.tv_message_content, content == null || content.isEmpty() ? "暂无消息" : content)
                .setText(R.id.tv_message_number, count > 99 ? "99+" : String.valueOf(count))
                .setVisible(R.id.tv_message_number, count > 0);
    }
}
