# Stand-in for the web API server, which can't be had: on 127.0.0.1:8080, POST ("open") answers
# with apps/<key>.json, GET with the files here.
import os
from http.server import HTTPServer, SimpleHTTPRequestHandler
from urllib.parse import parse_qs

os.chdir(os.path.dirname(os.path.abspath(__file__)))


class Handler(SimpleHTTPRequestHandler):
    def do_POST(self):
        key = parse_qs(self.rfile.read(int(self.headers['Content-Length'])).decode()).get('key', [''])[0]
        name = 'apps/' + os.path.basename(key) + '.json'
        self.send_response(200)
        self.end_headers()
        self.wfile.write(open(name, 'rb').read() if os.path.isfile(name) else b'{"code":1,"msg":"unknown app key"}')


server = HTTPServer(('127.0.0.1', 8080), Handler)
print('ready', flush=True)
server.serve_forever()
