// Stand-in for RongCloud IMKit (io.rong.imkit): one conversation: its messages, each shown by its provider, the
// input panel's plugins, and a text input that sends. Opening it marks the conversation read.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private BaseAdapter adapter;
    private final Runnable refresh = () -> adapter.notifyDataSetChanged();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMCenter im = IMCenter.getInstance();
        targetId = requireActivity().getIntent().getStringExtra(RouteUtils.TARGET_ID);
        type = Conversation.ConversationType.valueOf(requireActivity().getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE));
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        list.setDivider(null);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return im.getMessages(type, targetId).size();
            }

            @Override
            public Message getItem(int position) {
                return im.getMessages(type, targetId).get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position), parent);
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Only private conversations get the plugin row and an input bar in this stub, and the
        // input sends only text; IMKit shows its input panel, with voice and emoji input, in the
        // other conversation types too.
        if (type == Conversation.ConversationType.PRIVATE) {
            LinearLayout plugins = new LinearLayout(getContext());
            List<IPluginModule> modules = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
            for (IPluginModule module : modules) {
                TextView button = new TextView(getContext());
                int pad = ScreenUtils.dip2px(getContext(), 8);
                button.setPadding(pad, pad, pad, pad);
                button.setText(module.obtainTitle(getContext()));
                button.setOnClickListener(v -> module.onClick(this));
                plugins.addView(button);
            }
            root.addView(plugins);
            LinearLayout inputBar = new LinearLayout(getContext());
            EditText input = new EditText(getContext());
            input.setHint("输入消息");
            Button send = new Button(getContext());
            send.setText("发送");
            send.setOnClickListener(v -> {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    im.sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)));
                    input.setText("");
                }
            });
            inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            inputBar.addView(send);
            root.addView(inputBar);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter im = IMCenter.getInstance();
        im.openTargetId = targetId;
        im.observers.add(refresh);
        im.clearMessagesUnreadStatus(type, targetId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        IMCenter im = IMCenter.getInstance();
        im.openTargetId = null;
        im.observers.remove(refresh);
        super.onPause();
    }

    private View row(Message message, ViewGroup parent) {
        IMCenter im = IMCenter.getInstance();
        boolean mine = message.messageDirection == Message.MessageDirection.SEND;
        int pad = ScreenUtils.dip2px(getContext(), 8);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(mine ? Gravity.END : Gravity.START);
        ImageView portrait = new ImageView(getContext());
        UserInfo user = message.senderUserId == null ? null : im.userInfoManager.getUserInfo(message.senderUserId);
        im.featureConfig.getKitImageEngine().loadConversationPortrait(getContext(),
                user == null || user.getPortraitUri() == null ? null : user.getPortraitUri().toString(), portrait, message);
        BaseMessageItemProvider<MessageContent> provider = im.conversationConfig.provider(message.getContent());
        View body;
        if (provider != null) {
            body = provider.onCreateMessageContentView(parent, message.getContent());
        } else {
            TextView unknown = new TextView(getContext());
            unknown.setText("[未知消息]");
            body = unknown;
        }
        row.addView(portrait, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        row.addView(body, mine ? 0 : 1);
        return row;
    }
}
