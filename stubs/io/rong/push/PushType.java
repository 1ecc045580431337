// Stand-in for RongCloud Push (io.rong.push): the push channels.
package io.rong.push;

/**
 * Only two channels in this stub; RongCloud Push also has others, such as HUAWEI and XIAOMI.
 */
public enum PushType {RONG, MEIZU}
