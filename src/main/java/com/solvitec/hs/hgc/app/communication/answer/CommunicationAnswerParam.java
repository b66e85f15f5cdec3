/*
 * Request body for submitting a reply: the reply id, the reply text and the image paths.
 */
package com.solvitec.hs.hgc.app.communication.answer;

import java.util.List;

public class CommunicationAnswerParam {
    public int ctAqAnswerId;
    //答复说明
    public String answerContent;
    //图片
    public List<String> attachList;
}
