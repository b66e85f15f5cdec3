/*
 * Response model for the routine list: a list of modules, each with a display name, an item count
 * and a code that RoutineActivity uses to pick the screen to open.
 */
package com.solvitec.hs.hgc.app.routine.list;

import java.util.List;

public class RoutineEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String moduleName;
        /**
         * Count shown in brackets after the module name.
         */
        private int total;
        /**
         * Matched against codes such as "HYJY" or "RCGZ" to choose navigation.
         */
        private String moduleCode;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }
    }
}
