package com.pelvitro.nurseexam.bean;

//离线课程详情
public class LixiankcxqBean {
}
