/*
 * Lazily created, shared Socket.IO client for one live room. configSocket stores the host, token
 * and room that connect and its callbacks read, so it must run before connect. connect drops any
 * previous socket, registers handlers and opens the connection. On connect it emits auth with the
 * token; when the reply's code is 1 it emits join with the room number, and otherwise it
 * disconnects. Incoming signal, chat, gift and disconnect events go to whichever listeners are set
 * at that moment. disConnect clears all four listeners along with the socket.
 */
package com.dravenix.mlive.socketiowrapper;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SocketIO封装  连接直播socket
 */
public class SocketManager {

    /**
     * Default endpoint, replaced by configSocket.
     */
    public String host = "http://live-connector.example";

    private Socket socket;
    private OnLiveCommandReceiveListener listener;//直播命令监听
    private OnGiftReceiveListener mOnGiftReceiveListener;//礼物监听
    private OnLiveChatListener mOnLiveChatListener;//聊天室消息监听
    private OnDisconnectListener mOnDisconnectListener;//断开监听
    private String token;
    private String roomNum;

    private static SocketManager instance = null;

    private SocketManager() {
        init();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so config and
     * listeners persist across callers.
     */
    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    public void init() {
    }

    /**
     * host is read only inside connect. token and roomNum are read when the connect and auth
     * callbacks run, so a later call changes what a reconnection sends.
     */
    public void configSocket(String host, String token, String roomNum) {
        this.host = host;
        this.token = token;
        this.roomNum = roomNum;
    }

    /**
     * 设置直播命令监听
     */
    public void setOnLiveCommandReceiveListener(OnLiveCommandReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * 设置礼物监听
     */
    public void setOnGiftReceiveListener(OnGiftReceiveListener receiveListener) {
        mOnGiftReceiveListener = receiveListener;
    }

    /**
     * 设置聊天室消息监听
     */
    public void setmOnLiveChatListener(OnLiveChatListener onLiveChatListener) {
        mOnLiveChatListener = onLiveChatListener;
    }

    /**
     * 设置断开连接监听
     */
    public void setOnDisconnectListener(OnDisconnectListener listener) {
        mOnDisconnectListener = listener;
    }

    /**
     * 连接 Socket
     */
    public void connect() {
        // off removes every handler first, so events from the old socket stop reaching the
        // listeners before a new socket replaces it.
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket = null;
        }
        try {
            // A malformed host leaves socket null; connect then prints the trace and registers
            // nothing.
            socket = IO.socket(host);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (socket != null) {
            //连接服务，如果连上了则发送认证
            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    JSONObject obj = new JSONObject();//认证Obj
                    try {
                        obj.put("token", token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Re-checks the field because disConnect may have cleared it between
                    // connecting and this callback.
                    if (socket != null) {
                        //发送认证
                        socket.emit("auth", obj, new Ack() {
                            @Override
                            public void call(Object... args) {
                                // Expects the first acknowledgement argument to be the server's
                                // JSONObject reply.
                                if (isSuccess(args[0])) {//如果认证通过则服务器会返回成功
                                    JSONObject obj = new JSONObject();//房间号Obj
                                    try {
                                        obj.put("roomNum", roomNum);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (socket != null) {
                                        //发送房间号进入
                                        socket.emit("join", obj);
                                    }
                                } else {
                                    socket.disconnect();//如果认证没通过则直接断开连接
                                }
                            }
                        });
                    }
                }
            }).on("signal", new Emitter.Listener() {//接受信号
                @Override
                public void call(Object... args) {
                    // Missing keys keep their defaults: cmdCode 0, roomNum and cmdParams null. For
                    // example, {"cmdCode":3} yields code 3 with null room and params. A key
                    // present with the wrong type throws JSONException, which is printed, and the
                    // command is dropped.
                    JSONObject obj = getJSONObject(args);
                    try {
                        int cmdCode = 0;
                        String roomNum = null;
                        JSONObject cmdParams = null;
                        if (obj.has("cmdCode")) {
                            cmdCode = obj.getInt("cmdCode");
                        }
                        if (obj.has("roomNum")) {
                            roomNum = obj.getString("roomNum");
                        }
                        if (obj.has("cmdParams")) {
                            cmdParams = obj.getJSONObject("cmdParams");
                        }
                        LiveCommand cmd = new LiveCommand();
                        cmd.cmdCode = cmdCode;
                        cmd.roomNum = roomNum;
                        cmd.cmdParams = cmdParams;
                        if (listener != null) {
                            listener.onReceive(cmd);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            socket.on("chat", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Casts the payload to JSONObject, then passes it on as Object.
                    JSONObject object = (JSONObject) args[0];
                    if (mOnLiveChatListener != null)
                        mOnLiveChatListener.onChat(object);
                }
            });

            socket.on("gift", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    JSONObject object = (JSONObject) args[0];
                    if (mOnGiftReceiveListener != null)
                        mOnGiftReceiveListener.onGiftReceive(object);
                }
            });

            // Also fires after a failed authentication, since that path disconnects the socket.
            socket.on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (mOnDisconnectListener != null)
                        mOnDisconnectListener.onDisconnect();
                }
            });

            //开启连接
            socket.connect();
        }
    }

    /**
     * 通过 emit 把socket 数据发送出去
     */
    public void sendCmdWithData(String cmd, JSONObject cmd_params) {
        // Does nothing until connect has created a socket.
        if (socket == null) {
            return;
        }
        socket.emit(cmd, cmd_params);
    }

    /**
     * 主动获取最新聊天室消息
     */
    public void fetchChatHistoryMessages(JSONObject jsonObject) {
        if (socket == null) {
            return;
        }
        // The history arrives in the acknowledgement and goes to onChatHistory, unlike live
        // messages, which come as chat events.
        socket.emit("chatHistory", jsonObject, new Ack() {
            @Override
            public void call(Object... args) {
                if (mOnLiveChatListener != null)
                    mOnLiveChatListener.onChatHistory(args[0]);
            }
        });
    }

    /**
     * 通过 emit 把命令发送出去
     */
    public void sent(int cmdCode) {
        // Builds roomNum, cmdCode and cmdParams in the same shape the signal handler parses, using
        // the configured room. cmdParams is the same fixed object for every cmdCode.
        if (socket != null) {
            JSONObject obj = new JSONObject();//命令Obj
            try {
                obj.put("roomNum", roomNum);
                obj.put("cmdCode", cmdCode);
                JSONObject obj2 = new JSONObject();
                obj2.put("a", "a");
                obj2.put("b", 2);
                obj.put("cmdParams", obj2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            socket.emit("signal", obj);
        }
    }

    /**
     * 认证结果
     */
    private boolean isSuccess(Object obj) {
        // code defaults to 0, so a missing or non-integer code counts as failure. For example,
        // {"code":1} passes, while {"code":0} and {} fail.
        JSONObject json = (JSONObject) obj;
        int code = 0;
        if (json.has("code")) {
            try {
                code = json.getInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return code == 1;
    }

    /**
     * 获取JSONObject
     */
    private JSONObject getJSONObject(Object... args) {
        return (JSONObject) args[0];
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        // Clearing the listeners stops the shared instance from holding callers after leaving.
        // They must be set again before the next connect for events to be delivered.
        if (socket != null) {
            socket.disconnect();
            listener = null;
            mOnDisconnectListener = null;
            mOnGiftReceiveListener = null;
            mOnLiveChatListener = null;
            socket = null;
        }
    }
}
