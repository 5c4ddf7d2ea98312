/*
 * Same screen as its parent, but the list comes from the presenter's space-type query.
 */
package com.evterix.epark.ui.activities;

/**
 * 企业圈切换社区：列出有入驻企业的社区（按空间类型），选中后同样发出 CommunityChangeEvent。
 */
public class CommunityChangeCompanyActivity extends CommunityChangeActivity {
    @Override
    protected void request() {
        presenter.getSpaceType();
    }
}
