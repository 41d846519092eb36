package com._1c.dmf.internal.sqlframework;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;

/**
 * Localizable messages for the evaluation context.
 */
@Localizable
interface IMessagesList {

    /**
     * Instance of this class for this localizable interface.
     */
    static IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    /**
     * No evaluator of this back end for the evaluable.
     * 
     * @param evaluable Class name of the evaluable.
     * @return The message.
     */
    @DefaultString("Evaluation of {0} is not supported")
    String evaluable_not_supported(String evaluable);

}
