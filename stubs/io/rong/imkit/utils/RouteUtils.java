// Stand-in for RongCloud IMKit (io.rong.imkit): opens the app's registered conversation screens.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";

    public enum RongActivityType {ConversationListActivity, ConversationActivity}

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    public static Intent conversationIntent(Context context, Conversation.ConversationType type, String targetId) {
        return new Intent(context, ACTIVITIES.get(RongActivityType.ConversationActivity))
                .putExtra(TARGET_ID, targetId).putExtra(CONVERSATION_TYPE, type.name());
    }

    public static Intent conversationListIntent(Context context) {
        return new Intent(context, ACTIVITIES.get(RongActivityType.ConversationListActivity));
    }

    /**
     * disableSystemEmoji is ignored in this stub; IMKit passes it on to the conversation screen.
     */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, boolean disableSystemEmoji) {
        context.startActivity(conversationIntent(context, type, targetId));
    }
}
