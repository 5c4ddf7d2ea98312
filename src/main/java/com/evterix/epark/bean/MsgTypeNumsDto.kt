/*
 * Pairs a message type code and name with a reassignable count.
 */
package com.evterix.epark.bean

data class MsgTypeNumsDto(
        var msgNums: String,
        val msgType: String,
        val msgTypeName: String
)
