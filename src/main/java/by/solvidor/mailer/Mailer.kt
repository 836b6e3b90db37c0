/*
 * Sends one plain-text message over SMTP with SSL on port 465, logging in with the sender's own
 * address and password. sendEmail builds the session properties, takes the host from emailDomain,
 * builds the message and then connects. Every MessagingException raised inside the try becomes a
 * status string for the user rather than a thrown error.
 */
package by.solvidor.mailer

import java.util.Properties
import javax.mail.AuthenticationFailedException
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.PasswordAuthentication
import javax.mail.SendFailedException
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

class Mailer {



   fun sendEmail(email:String,pass: String,toEmail:String,subj:String,body:String):String {
        // SMTP over SSL on the sender's mail domain
        val props = Properties()
        props["mail.transport.protocol"] = "smtp"
        props["mail.host"] = "smtp.${emailDomain(email)}"
       props["mail.smtp.auth"] = "true"
       props["mail.smtp.port"] = "465"
       props["mail.smtp.socketFactory.port"] = "465"
       props["mail.smtp.socketFactory.class"] = "javax.net.ssl.SSLSocketFactory"
       // The server's certificate must name the host connected to, with no fall back to a plain
       // socket when it does not.
       props["mail.smtp.ssl.checkserveridentity"] = "true"
       props["mail.smtp.socketFactory.fallback"] = "false"

        val auth: Authenticator = object : Authenticator() {
            override fun getPasswordAuthentication(): PasswordAuthentication {
                // The sender address doubles as the login name.
                return PasswordAuthentication(email, pass)
            }
        }
        //session
        val session: Session = Session.getInstance(props, auth)

        //create message
        val msg: Message = MimeMessage(session)
        msg.setFrom(InternetAddress(email))

        // InternetAddress.parse accepts a comma-separated list, so toEmail may name several
        // recipients. A malformed address throws AddressException here, before the try, so it
        // reaches the caller.
        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toEmail))
        msg.setSubject(subj)
        msg.setText(body)

        val tr: Transport = session.getTransport("smtp")
        return try {
            tr.connect()
            // Transport.send is static and opens its own connection from the message's session,
            // separate from tr.
            Transport.send(msg)
            tr.close()
            "Заказ отправлен"
        }catch (e: AuthenticationFailedException){
            tr.close()
            "Ошибка.Проверьте логин и пароль"
        }catch (e: SendFailedException){
            tr.close()
            "Ошибка получателя. Попробуйте позже"
        } catch (e: MessagingException){
            tr.close()
            "Ошибка отправки"}


    }

    /**
     * Returns the text after the last "@". With no "@" the whole string is returned, and with a
     * trailing "@" an empty string.
     */
    fun emailDomain(email: String): String {
        val parts: List<String> = email.split("@")
        return parts.last()

    }


}
