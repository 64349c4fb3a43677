package app.core.lib.frame.vm.support.managed

/** A view model that binds its views itself: it is not set as the layout's variable. */
interface ManagedViewModel
