/*
 * Holds one notification's text in English and Arabic, fixed by the constructor;
 * NotificationAdapter shows the English text unless another language is kept.
 */
package com.melvizo.oman.model;

/**
 * A notification message sent to the user.
 */
public class NotificationMessage {
    private String messageEng;
    private String messageArab;

    public NotificationMessage(String messageEng, String messageArab) {
        this.messageEng = messageEng;
        this.messageArab = messageArab;
    }

    public String getMessageEng() {
        return messageEng;
    }

    public String getMessageArab() {
        return messageArab;
    }
}
