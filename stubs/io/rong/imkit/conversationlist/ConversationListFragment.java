// Stand-in for RongCloud IMKit (io.rong.imkit): the conversation list: portrait, name, latest message, unread badge.
package io.rong.imkit.conversationlist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private BaseAdapter adapter;
    private final Runnable refresh = () -> adapter.notifyDataSetChanged();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMCenter im = IMCenter.getInstance();
        ListView list = new ListView(getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return im.getConversationList().size();
            }

            @Override
            public Conversation getItem(int position) {
                return im.getConversationList().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position));
            }
        };
        list.setAdapter(adapter);
        // Only a plain tap reaches the behavior listener in this stub; long taps and portrait taps
        // never call onConversationLongClick or the portrait callbacks, unlike IMKit, which does.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = im.getConversationList().get(position);
            ConversationListBehaviorListener l = im.behaviorListener;
            if (l == null || !l.onConversationClick(getContext(), view, new BaseUiConversation(c))) {
                RouteUtils.routeToConversationActivity(getContext(), c.getConversationType(), c.getTargetId(), false);
            }
        });
        im.observers.add(refresh);
        return list;
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().observers.remove(refresh);
        super.onDestroyView();
    }

    private View row(Conversation c) {
        IMCenter im = IMCenter.getInstance();
        int pad = ScreenUtils.dip2px(getContext(), 10);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView portrait = new ImageView(getContext());
        row.addView(portrait, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        UserInfo user = im.userInfoManager.getUserInfo(c.getTargetId());
        im.featureConfig.getKitImageEngine().loadConversationListPortrait(getContext(),
                user == null || user.getPortraitUri() == null ? null : user.getPortraitUri().toString(), portrait, c);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(getContext());
        name.setText(user == null ? c.getTargetId() : user.getName());
        TextView summary = new TextView(getContext());
        summary.setText(c.latestMessage == null ? "" : im.conversationConfig.summary(getContext(), c.latestMessage.getContent()));
        texts.addView(name);
        texts.addView(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView unread = new TextView(getContext());
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setText(String.valueOf(c.unreadMessageCount));
        unread.setVisibility(c.unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
        row.addView(unread);
        return row;
    }
}
