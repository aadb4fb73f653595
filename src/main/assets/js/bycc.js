// The page side of the app's bridge (DWebView), put into every page of a web page fragment:
// bycc.call(method, arg) returns the app's answer; with a callback, the app's later answers go to it.
window.bycc = {
    id: 0,
    call: function (method, arg, callback) {
        var args = {data: arg === undefined ? null : arg};
        if (typeof callback == 'function') {
            var name = 'bycc_callback_' + (window.bycc.id++);
            window[name] = function (answer) {
                callback(answer.data);
            };
            args._dscbstub = name;
        }
        var answer = JSON.parse(window._dsbridge.call(method, JSON.stringify(args)));
        return answer.data;
    }
};
