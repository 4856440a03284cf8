/*
 * Builds a text list from the chat conversation with the account given at start, and sends new
 * text messages to that account. initView must bind the views and read userId before showMessages
 * runs, since showMessages needs both. After each send, showMessages runs again and sets a fresh
 * adapter, so the list shows the conversation as the SDK holds it at that moment.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服: the chat with the customer-service account given as the "userId" extra, opened after
 * the caller has signed in to the chat service. Lists the conversation's messages and sends the
 * typed text.
 */
public class ChatActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.etContent)
    EditText etContent;

    /**
     * Read once from the "userId" extra; both the conversation lookup and every sent message use
     * it.
     */
    private String userId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        tvTitle.setText("在线客服");
        userId = getIntent().getStringExtra("userId");
        showMessages();
    }

    @Override
    protected void initData() {

    }

    /**
     * One row per message, oldest first: "我" or the sender's name, then the text.
     */
    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // A null conversation is shown as an empty list instead of failing.
        List<EMMessage> messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            EMMessage message = messages.get(i);
            // A message whose body is not text shows its message type in brackets in place of
            // text.
            String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getType() + "]";
            String from = messages.get(i).getFrom();
            // Messages from the signed-in account read as "我"; all others show the sender id as
            // the SDK gives it.
            rows.add((TextUtils.equals(from, EMClient.getInstance().getCurrentUser()) ? "我" : from) + ": " + text);
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        // Scrolls to the newest row, which is the last one because rows keep the conversation's
        // order.
        list.setSelection(rows.size() - 1);
    }

    @OnClick({R.id.iv_back, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSend:
                String content = etContent.getText().toString().trim();
                // The content is trimmed first, so a message of only spaces counts as empty and is
                // not sent.
                if ("".equals(content)) {
                    showToast("内容不能为空");
                } else {
                    EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, userId));
                    etContent.setText("");
                    showMessages();
                }
                break;
        }
    }
}
