package com.dratato.zhiqinjiujiu.mvp.model;

public class ReimbursementRecordModel extends BaseModel {
}
