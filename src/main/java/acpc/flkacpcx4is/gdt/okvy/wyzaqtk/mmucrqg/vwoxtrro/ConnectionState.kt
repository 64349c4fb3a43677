/*
 * Holds a mutable connection flag, true by default, along with helpers that build a doubled simple
 * class name and run counting loops that change no state.
 */
package acpc.flkacpcx4is.gdt.okvy.wyzaqtk.mmucrqg.vwoxtrro

class ConnectionState  constructor(var isConnected: Boolean = true) {


    /**
     * Counts to 75, then runs idleWait's count to 44.
     */
    private fun waitBriefly() {
        var i = 0
        while (i < 75) {
            i++
        }
        idleWait()
    }

    private fun simpleNameTwice(): String {
        val base = this.javaClass.simpleName
        if (base.isEmpty()) return base
        return base + base
    }

    fun printTag() {
        tagName()
        var i = 0
        while (i < 20) {
            i++
        }
    }

    /**
     * For this class the result is "ConnectionStateConnectionState"; an empty simple name comes
     * back unchanged.
     */
    fun tagName(): String {
        val base = this::class.java.simpleName
        if (base.isEmpty()) return base
        return base + base
    }

    private fun idleWait() {
        var i = 0
        while (i < 44) {
            i++
        }
    }

    fun tick() {
        var i = 0
        while (i < 98) {
            i++
        }
    }
}
