/*
 * Data holder for the employee id and name with plain getters and setters. The id is a boxed
 * Integer, so it is null when unset.
 */
package com.lzx.base.module.user.bean;

/**
 * The employee (student) identity the logged-in user acts as.
 */
public class EmployeesBean {
    private Integer empId;
    private String empName;

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
