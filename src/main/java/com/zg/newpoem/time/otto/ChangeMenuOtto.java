package com.zg.newpoem.time.otto;

/**
 * Posted when an entry of the menu popup is tapped; menuId is the entry's position.
 */
public class ChangeMenuOtto {
    private boolean change;
    private int menuId;

    public ChangeMenuOtto(boolean change, int menuId) {
        this.change = change;
        this.menuId = menuId;
    }

    public boolean isChange() {
        return change;
    }

    public int getMenuId() {
        return menuId;
    }
}
