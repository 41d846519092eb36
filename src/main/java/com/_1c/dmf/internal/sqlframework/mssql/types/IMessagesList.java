package com._1c.dmf.internal.sqlframework.mssql.types;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;

import java.time.LocalDateTime;

/**
 * Localizable messages for MS SQL types.
 */
@Localizable
interface IMessagesList {

    /**
     * Instance of this class for this localizable interface.
     */
    static IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    /**
     * Date before the start date of MS SQL.
     * 
     * @param dateTime The date.
     * @return The message.
     */
    @DefaultString("Date {0} cannot be stored in database")
    String date_cannot_be_stored_in_database(LocalDateTime dateTime);

}
