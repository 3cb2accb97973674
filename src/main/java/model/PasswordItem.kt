package model

import java.io.Serializable

/**
 * One stored account, a row of the `info` table. Only password is kept encrypted.
 */
data class PasswordItem(
    @JvmField var id: Int?,
    @JvmField var name: String?,
    @JvmField var address: String?,
    @JvmField var userId: String?,
    @JvmField var memo: String?,
    @JvmField var password: String?,
    @JvmField var updatedAt: Long?
) : Serializable
