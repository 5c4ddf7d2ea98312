/*
 * Serializable, mutable holder for one message entry: type, title, summary and page URL; every
 * field but id is nullable.
 */
package com.evterix.epark.bean

import java.io.Serializable

class TopsDto : Serializable {

    var id: Long = 0
    var msgType: String? = null
    var msgTypeName: String? = null
    var title: String? = null
    var htmlUrl: String? = null
    var summary: String? = null
    var skiplag: String? = null

}
