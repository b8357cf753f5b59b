/*
 * Sends one plain-text email over SMTP, with host, port and sender fetched from GlobalConfig on
 * each call. It reports the outcome as a boolean instead of throwing.
 */
package com.synefen.models.product.util;

import com.synefen.common.constants.GlobalConfig;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 邮件通知：经 SMTP（配置 mail.smtp.host、mail.smtp.port、mail.from）发送
 */
public class SendEmailAndMsgUtil {

    private static final Logger logger = LoggerFactory.getLogger(SendEmailAndMsgUtil.class);

    public static boolean sendEmail(String subject, String content, String to) {
        Properties props = new Properties();
        props.put("mail.smtp.host", GlobalConfig.getConfig("mail.smtp.host"));
        props.put("mail.smtp.port", GlobalConfig.getConfig("mail.smtp.port"));
        try {
            // A new Session is built from these properties for every message.
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(new InternetAddress(GlobalConfig.getConfig("mail.from")));
            // InternetAddress.parse accepts a comma-separated list, so one call can reach several
            // recipients. A malformed address raises AddressException, which is a
            // MessagingException, and so ends in false.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            message.setSubject(subject, "UTF-8");
            // Subject and body are both encoded as UTF-8 so Chinese text arrives intact.
            message.setText(content, "UTF-8");
            Transport.send(message);
            return true;
        } catch (MessagingException e) {
            logger.error("邮件发送失败:" + subject, e);
            return false;
        }
    }
}
