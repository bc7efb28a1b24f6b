/*
 * Callback a hierarchy page uses to ask for a drill-down page for an employee.
 */
package app.hierarchy.ui;

public interface HierarchySelectionListener {
    void addHierarchyPage(String empId, String empName);
}
