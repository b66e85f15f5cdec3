/*
 * Callbacks through which the main screen's presenter returns unread-message data, the business
 * list, completion of a business switch and version information to the view.
 */
package com.solvitec.hs.hgc.app.main.main;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.login.LoginBusinessEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageEntity;
import com.solvitec.hs.hgc.common.model.Version;

import java.util.List;

public interface IMainView extends BaseView {
    void getMessageDataResult(MessageEntity data);

    void getBusinessListResult(List<LoginBusinessEntity.BusinessListBean> data);

    void replaceBusinessResult();

    void checkVersionResult(Version data);
}
