package com._1c.dmf.internal.sqlframework.mssql.operator;

import com._1c.dmf.sql.DbObjectType;
import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;

/**
 * Localizable messages for MS SQL modules.
 */
@Localizable
interface IMessagesList {

    /**
     * Instance of this class for this localizable interface.
     */
    static IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    /**
     * Not supported alter table command.
     * 
     * @param action The action.
     * @return The message.
     */
    @DefaultString("Alter table actions ({0}) is not supported")
    String unsupported_alter_table_action(String action);

    /**
     * Not supported computed column as not nullable in MS SQL backend.
     * 
     * @return The message.
     */
    @DefaultString("Computed column must be nullable")
    String column_must_be_nullable();

    /**
     * Not supported computed column if defined default expression.
     * 
     * @return The message.
     */
    @DefaultString("Columputed column must not set default expression")
    String column_must_not_set_default_expression();

    /**
     * Not supported sql operator for object type.
     * 
     * @param type Object type
     * @return The message.
     */
    @DefaultString("Rename of object with type {0} is not supported")
    String object_type_not_supported(DbObjectType type);

}
