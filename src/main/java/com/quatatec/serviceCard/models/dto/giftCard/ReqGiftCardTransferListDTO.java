package com.quatatec.serviceCard.models.dto.giftCard;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

//转增记录
@AllArgsConstructor  //生成一个包含所有变量的构造器
@NoArgsConstructor   //生成一个无参构造方法
@Data                //注在类上，提供类的get和set、equals、hashCode、canEqual、toString方法
@Builder             //可以使用builder()方法
public class ReqGiftCardTransferListDTO {
    /**
     *  卡券编号
     */
    private String giftCardNo;
    /**
     *  卡券命名
     */
    private String giftName;
    /**
     *  状态
     */
    private Integer status;
    /**
     *  转增开始时间
     */
    private Date transferStartDate;
    /**
     *  转增结束时间
     */
    private Date transferEndDate;
    /**
     *  接受开始时间
     */
    private Date receiveStartDate;
    /**
     *  接受结束时间
     */
    private Date receiveEndDate;
    /**
     *  转出人手机号
     */
    private String transferPhone;
    /**
     *  接收人手机号
     */
    private String receivePhone;
    /**
     *  当前页
     */
    private Integer pageNumber;
    /**
     *  页长,默认10
     */
    private Integer pageSize=10;
    /**
     *  卡券id列表
     */
    private List<Long> selectIds;
}
