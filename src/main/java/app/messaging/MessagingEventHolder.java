/*
 * Holds one Firebase Messaging client event reference, set once at construction and never
 * reassigned.
 */
package app.messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEventHolder
{
    public final MessagingClientEvent messagingEvent;
    
    public MessagingEventHolder(MessagingClientEvent messagingEvent)
    {
       
        this.messagingEvent = messagingEvent;
    }

}
