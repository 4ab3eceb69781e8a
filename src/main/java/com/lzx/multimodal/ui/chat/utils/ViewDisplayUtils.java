/*
 * Maps each stage of the chat flow to what three chat widgets show. Each public method sets the
 * assistant's text or waiting state on the voice view, the action buttons on the control view, and
 * in most cases clears the selection view. Callers pick the method for the current stage; the
 * class keeps no state beyond the three views given to its constructor.
 */
package com.lzx.multimodal.ui.chat.utils;

import android.text.TextUtils;

import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.multimodal.ui.chat.constants.ProcessEnum;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;
import com.lzx.multimodal.ui.chat.widget.ChatContentControlView;
import com.lzx.multimodal.ui.chat.widget.ChatContentSelectView;
import com.lzx.multimodal.ui.chat.widget.ChatContentVoiceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 界面显示配置类
 */
public class ViewDisplayUtils {


        private ChatContentVoiceView chatContentVoice;

        private ChatContentSelectView chatContentSelect;

        private ChatContentControlView chatContentControl;



        public ViewDisplayUtils(ChatContentVoiceView chatContentVoice, ChatContentSelectView chatContentSelect, ChatContentControlView chatContentControl) {

            this.chatContentVoice = chatContentVoice;

            this.chatContentSelect = chatContentSelect;

            this.chatContentControl = chatContentControl;

        }



        /**
         * Wraps the buttons in a fixed-size list backed by the arguments, so entries cannot be
         * added to it or removed from it.
         */
        private List<ProcessEnum> initProcess(ProcessEnum... processEnum) {

            return Arrays.asList(processEnum);

        }



        /**心语助手初始化*/

        public void setPartnerInit() {

            chatContentVoice.setDescribeData("嗨，你好呀～我是“心语助手”！今天的你，是想随便聊聊呢，还是想进一步了解一下自己的心理状态？",

                    null, true);

            chatContentControl.setControlData(initProcess(ProcessEnum.CPB_XJDLL, ProcessEnum.CPB_LJZJDXLZT));

            chatContentSelect.setSelectData(null);

        }



        /**进入聊天前*/

        public void setPreChat() {

            chatContentVoice.setDescribeData("欢迎进入心理疗愈空间。您可以在这里分享心情与困扰，我们将提供专业倾听与指导，助您缓解压力、找到平衡。",null, true);

            chatContentControl.setControlData(null);

            chatContentSelect.setSelectData(null);

        }



        /**移除操作按钮*/

        public void setRemoveOperateButton() {

            // Passes an empty list, unlike the null used by the other methods, so the control view
            // receives a distinct value here.
            chatContentControl.setControlData(new ArrayList<ProcessEnum>());

            chatContentSelect.setSelectData(null);

        }



        /**无推荐量表时显示压力测评介绍*/

        public void setPartnerPressureNo(String content) {

            chatContentVoice.setDescribeData(content, null, true);

            chatContentControl.setControlData(initProcess(ProcessEnum.CPB_KSLJ, ProcessEnum.CPB_ZXXZ));

            chatContentSelect.setSelectData(null);

        }

        /**
         * 显示上次压力测评推荐的量表
         */

        public void setPartnerPressureYes(String describe, List<String> scaleIds) {

            // With no earlier recommendation, the pressure scale's own description is shown
            // instead.
            if (scaleIds == null || scaleIds.size() == 0) {

                setPartnerPressureNo(ScaleCache.getScalePressure().getBasic().getDescription());

            } else {

                String scaleTitle = "";

                for (String scaleId : scaleIds) {

                    // One unknown id empties the whole title string, so the fallback text replaces
                    // a partial list. Example: ids a and b titled X and Y give 《X》《Y》; if b is not
                    // cached the result is empty.
                    if (ScaleCache.getScale(scaleId) == null) {

                        scaleTitle = "";

                        break;

                    }

                    scaleTitle += "《" + ScaleCache.getScale(scaleId).getBasic().getTitle() + "》";

                }



                if (TextUtils.isEmpty(scaleTitle)) {

                    setPartnerPressureNo(ScaleCache.getScalePressure().getBasic().getDescription());

                } else {

                    // An empty describe selects the text for a test done today; otherwise describe
                    // is the time passed since the last test and goes into the message.
                    if (TextUtils.isEmpty(describe)) {

                        chatContentVoice.setDescribeData(String.format("你今日已完成压力测评，上次推荐%s，如适合可继续使用。", scaleTitle), null, true);

                    } else {

                        chatContentVoice.setDescribeData(String.format("距离你上次做压力测评已过去%s，上次推荐的是%s。也许现在可以重新了解一下自己的近况了。", describe, scaleTitle), null, true);

                    }

                    chatContentControl.setControlData(initProcess(ProcessEnum.CPB_CXLL, ProcessEnum.CPB_JXSY, ProcessEnum.CPB_ZXXZ));

                }

            }

            // Runs on every branch, including both fallbacks, which also clear it themselves.
            chatContentSelect.setSelectData(null);

        }



        /**移除操作按钮,显示量表内容*/

        public void setPartnerPressureScale() {

            chatContentControl.setControlData(null);

        }



        /**压力测评提交后等待分析*/

        public void setPartnerPressureScaleSubmit() {

            chatContentVoice.setWaitData("正在根据你的答题内容进行智能分析，请稍候，系统将为你推荐最匹配的心理测评量表", "思考中....");

            chatContentControl.setControlData(null);

            chatContentSelect.setSelectData(null);

        }



        /**压力测评结果异常，显示推荐量表*/

        public void setPartnerPressureAbnormal(String scaleTitles, Integer result) {

            // scaleTitles is inserted as given, so callers pass titles already formatted.
            chatContentVoice.setDescribeData(String.format("根据你的回答，我为你推荐了更适合当前状态的测评%s", scaleTitles), null, true);

            chatContentControl.setControlData(initProcess(ProcessEnum.CPB_QRSY, ProcessEnum.CPB_ZXXZ));

            chatContentSelect.setSelectData(null);

        }



        /**压力测评结果正常*/

        public void setPartnerPressureNormal() {

            chatContentVoice.setDescribeData("现在状态很好，不需要额外测评。如果有心事或想说的话，我愿意一直在这里陪你，随时欢迎来聊聊。", null, true);

            // The selection view is left as it is here, unlike in most of the other methods.
            chatContentControl.setControlData(initProcess(ProcessEnum.CPB_QLT, ProcessEnum.CPB_ZXXZ));

        }



        /**基线测评界面*/

        public void setEvaluationBaseline(String content) {

            // An empty description is replaced with a fixed notice so the baseline screen never
            // shows blank text.
            if (TextUtils.isEmpty(content)) content = "基线题量表未配置描述信息，请联系管理员。";

            chatContentVoice.setVoiceBaseline(content);

            chatContentControl.setControlData(initProcess(ProcessEnum.CPB_WZDL));

            chatContentSelect.setSelectData(null);

        }



        /**基线测评不显示量表内容*/

        public void setEvaluationBaselineScale() {

            chatContentControl.setControlData(null);

        }



        /**评估测评界面*/

        public void setEvaluationIntroduction(ScaleContentBean bean) {

            // The whole scale bean goes to the voice view, which builds the introduction from it.
            chatContentVoice.setVoiceScale(bean);

            chatContentControl.setControlData(initProcess(ProcessEnum.CPB_KSZD));

            chatContentSelect.setSelectData(null);

        }

        /**评估测评不显示量表内容*/

        public void setEvaluationScale() {

            chatContentControl.setControlData(null);

        }

        /**等待回复*/

        public void setThinking() {

            // Puts the voice view in its waiting state while a reply is pending, with no buttons
            // offered.
            chatContentVoice.setStartChatting();

            chatContentControl.setControlData(null);

            chatContentSelect.setSelectData(null);

        }

        /**对话内容显示中*/

        public void setDuringSpeech(String content) {

            chatContentVoice.setChatContent(content);

            chatContentControl.setControlData(null);

            chatContentSelect.setSelectData(null);

        }

        /**对话内容显示结束*/

        public void setDuringSpeechEnd(String content) {

            chatContentVoice.setChatContent(content);

            // Unlike setDuringSpeech, which shows no buttons, the finished text is followed by a
            // single POLLING_END button.
            chatContentControl.setControlData(initProcess(ProcessEnum.CPB_POLLING_END));

            chatContentSelect.setSelectData(null);

        }

    }
